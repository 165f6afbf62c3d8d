/*
 * Shared string constants: a temp folder name, a recording folder name, a voice name format taking
 * one positional argument, and audio file extensions.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.library.constants;

public interface IVoiceChangerConstants {
    String TEMP_FOLDER = ".temp";
    String FORMAT_NAME_VOICE = "voice_%1$s";
    String NAME_FOLDER_RECORD = "VoiceChanger";
    String TYPE_MP3 = "mp3";
    String TYPE_OGG = "ogg";
    String TYPE_WAV = "wav";
    String TYPE_FLAC = "flac";
    String TYPE_AAC = "aac";
    String TYPE_WMA = "wma";
    String TYPE_MIDI = "mid";
    String TYPE_MP4A = "m4a";
}
