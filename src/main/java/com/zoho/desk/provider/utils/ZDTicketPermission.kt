/*
 * Mutable holder of ticket action permission flags, each false until set by a caller; import is
 * backtick-quoted because it is a Kotlin keyword.
 */
package com.zoho.desk.provider.utils

class ZDTicketPermission {

	var edit = false 
	var closeTicket = false 
	var mergeTickets = false 
	var changeOwner =  false 
	var create = false 
	var delete = false 
	var moveRecords = false 
	var automation = false 
	var addFollowers = false  //Enable Add followers in permissions.
	var `import` = false 
	var export = false 
	var mailSend = false
	var mailReview = false 
	var shareTickets = false 
	var view = false 
	var handleUnassigned = false 
	var unassignedChangeOwner = false
}
