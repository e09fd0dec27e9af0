package com.adventnet.zoho.websheet.model.xlsxaparser_;

/**
 * Implements XLSXRepository without declaring any members of its own.
 */
class EmptyRepository implements XLSXRepository {


}
