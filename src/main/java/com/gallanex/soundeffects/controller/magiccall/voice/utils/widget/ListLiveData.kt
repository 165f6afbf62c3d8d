/*
 * LiveData holding a list, usable anywhere a MutableLiveData of List is expected.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.widget

import androidx.lifecycle.MutableLiveData

class ListLiveData<T> : MutableLiveData<List<T>>()
