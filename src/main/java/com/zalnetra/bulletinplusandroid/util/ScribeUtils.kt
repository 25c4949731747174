package com.zalnetra.bulletinplusandroid.util

import com.zalnetra.bulletinplusandroid.R

class ScribeUtils {
    companion object {

        /**
         * Determines if the given flavor is one of the Scribe apps.
         *
         * @param flavor The app flavor.
         * @return True if it is a Scribe app, false if not.
         */
        fun isScribeApp(flavor: String) : Boolean {
            // Matching is exact and case-sensitive, so any other flavor string returns false.
            return listOf("churchScribe", "teamScribe", "radioScribe").contains(flavor)
        }

        /**
         * Gets the help link for the given flavor.
         *
         * @param flavor The app flavor.
         * @return The link to use for help.
         */
        fun getHintLink(flavor: String) : String {
            // Unknown flavors fall back to a generic link instead of failing.
            return when(flavor) {
                "churchScribe" -> "http://help.example/android"
                "teamScribe" -> "http://help.example/team"
                "radioScribe" -> "http://help.example/radio"
                else -> "http://google.com"
            }
        }

        /**
         * Gets the help text for the given flavor.
         *
         * @param flavor The app flavor.
         * @return The string resource with the help text.
         */
        fun getHintString(flavor: String) : Int {
            // Unknown flavors reuse the church help text, so this always returns a valid string
            // resource.
            return when(flavor) {
                "churchScribe" -> R.string.help_text_church
                "teamScribe" -> R.string.help_text_team
                "radioScribe" -> R.string.help_text_radio
                else -> R.string.help_text_church
            }
        }
    }
}
