package com.zoho.desk.replyeditor

import com.zoho.desk.provider.contacts.ZDContact

/** The secondary contacts that combineReplyStates hands on are the config's ZDContact list. */
typealias ZDSecondaryContactDetail = ZDContact
