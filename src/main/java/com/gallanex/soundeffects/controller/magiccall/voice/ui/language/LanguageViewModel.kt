/*
 * Declares an empty language view-model class with no members or behavior.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.language

class LanguageViewModel
