package com.zoho.searchsdk.zia.data

/** Identifies which markdown source emitted streaming chunks. */
enum class ZiaSkillSource {
    /**
     * The holder keeps streamed markdown under the question and one of these sources.
     */
    SUMMARY,
    HELP_ANSWER,
    BOT_MESSAGE,
    BOT_NARRATION
}
