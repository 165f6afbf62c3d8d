/*
 * Plain JUnit checks of which characters hasSpecialCharacter refuses in a file name, how FileUtils
 * turns milliseconds into minute:second labels, and that the chronometer label ignores the default
 * time zone.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.hasSpecialCharacter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.TimeZone

/** Rules the rename dialog and the time labels rest on. */
class FileNameAndTimeRulesTest {

    @Test
    fun renameRejectsOnlyCharactersAFileNameCannotHold() {
        assertFalse(hasSpecialCharacter("My voice 2 (final)_v-1.é"))
        for (name in listOf("a/b", "a\\b", "a:b", "a*b", "a?b", "a\"b", "a<b", "a>b", "a|b", "a\nb")) {
            assertTrue(name, hasSpecialCharacter(name))
        }
    }

    @Test
    fun formatMilliSecondGivesMinutesAndSeconds() {
        assertEquals("00:00", FileUtils.formatMilliSecond(0))
        assertEquals("01:05", FileUtils.formatMilliSecond(65_000))
        // 600_999 ms is 600.999 s, truncated to 600, so the label is 10:00 and not 10:01;
        // 3_725_000 ms is 3725 s, shown as 62:05 with no hours part.
        assertEquals("10:00", FileUtils.formatMilliSecond(600_999))
        assertEquals("62:05", FileUtils.formatMilliSecond(3_725_000))
    }

    @Test
    fun chronometerShowsTheElapsedTimeInAHalfHourZone() {
        val zone = TimeZone.getDefault()
        // A zone five and a half hours from UTC would show up as 30 extra minutes if the offset
        // reached the label; the expected values require that it does not.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            assertEquals("00:00", DateUtils.formatSecondsElapsedForChronometer(0))
            assertEquals("01:05", DateUtils.formatSecondsElapsedForChronometer(65))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
