/*
 * Declares a callback that receives a single checked or unchecked state.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view

interface ICallBackCheck {
    fun check(isCheck:Boolean)

}
