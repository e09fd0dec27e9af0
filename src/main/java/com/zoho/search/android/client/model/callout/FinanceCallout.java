package com.zoho.search.android.client.model.callout;

import java.io.Serializable;

/**
 * Holds various properties of finance results
 */
public class FinanceCallout extends AbstractCalloutResult implements
		Serializable {
	/**
	 * The class is Serializable, so every field must be serializable when the object is written.
	 * The String fields always are.
	 */
	private String refNumber, refName, sku, soh, unit, status;

	/**
	 * amount and date are kept as text, so there is no currency or date parsing. Their format is
	 * whatever the caller supplied.
	 */
	private String email, amount, date, mobile, phone, name, orgId, moduleName, htmlString;

	/**
	 * Serializing this object also serializes the nested contact and recurring-invoice results.
	 * Their types must be Serializable whenever these fields are non-null.
	 */
	private FinanceContact financeContactResult;

	private FinanceRecurringInvoice financeRecurringInvoiceResult;

	/**
	 * Item type exactly as given. It is unrelated to moduleName.
	 */
	private String itemType;

	/**
	 * @return refName
	 */
	public String getRefName() {
		return refName;
	}

	/**
	 * Getter for reference number
	 * @return refNumber
	 */
	public String getRefNumber() {
		return refNumber;
	}

	/**
	 * Getter for sku
	 * @return sku
	 */
	public String getSku() {
		return sku;
	}

	/**
	 * Getter for soh
	 * @return soh
	 */
	public String getSoh() {
		return soh;
	}

	/**
	 * Getter for status
	 * @return status
	 */
	public String getStatus() {
		return status;
	}

	/** Getter for units
	 * @return unit
	 */
	public String getUnit() {
		return unit;
	}

	/** Setter for amount
	 * @param amount amount to set
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**Setter for date
	 * @param date date to set
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**Setter for email
	 * @param email email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**Setter for finance contact result
	 * @param financeContactResult contact result to set
	 */
	public void setFinanceContactResult(FinanceContact financeContactResult) {
		this.financeContactResult = financeContactResult;
	}

	/**Setter for recurring invoice result
	 * @param financeRecurringInvoiceResult recurring invoice result to set
	 */
	public void setFinanceRecurringInvoiceResult(
			FinanceRecurringInvoice financeRecurringInvoiceResult) {
		this.financeRecurringInvoiceResult = financeRecurringInvoiceResult;
	}

	/**Setter for html string
	 * @param htmlString html string to set
	 */
	public void setHtmlString(String htmlString) {
		// Stored as raw text. This class neither parses nor renders the HTML.
		this.htmlString = htmlString;
	}

	/**Setter for item type
	 * @param itemType item type to set
	 */
	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	/**Setter for mobile number
	 * @param mobile mobile number to set
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**Setter for module name
	 * @param moduleName module name to set
	 */
	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	/** Setter for name
	 * @param name - name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/** Setter for org ID
	 * @param orgId org ID to set
	 */
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	/**Setter for phone number
	 * @param phone number phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**Setter for ref Name
	 * @param refName - reference name to set
	 */
	public void setRefName(String refName) {
		this.refName = refName;
	}

	/**Setter for ref Number
	 * @param refNumber sets reference number object
	 */
	public void setRefNumber(String refNumber) {
		this.refNumber = refNumber;
	}

	/**Setter for sku
	 * @param sku sku to set
	 */
	public void setSku(String sku) {
		this.sku = sku;
	}
	
	/**Setter for soh
	 * @param soh soh to set
	 */
	public void setSoh(String soh) {
		this.soh = soh;
	}
	
	/**Setter for status
	 * @param status string status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	
	/**Setter for unit
	 * @param unit unit to set
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}
	
	/** getter for amount
	 * @return amount
	 */
	public String getAmount() {
		return amount;
	}
	
	/**getter for date
	 * @return date string
	 */
	public String getDate() {
		return date;
	}
	
	/**getter for email
	 * @return email
	 */
	public String getEmail() {
		return email;
	}
	/**getter for finance contact result
	 * @return financeContactResult
	 */
	public FinanceContact getFinanceContactResult() {
		return financeContactResult;
	}
	
	/**getter for recurring invoice result
	 * @return financeRecurringInvoiceResult
	 */
	public FinanceRecurringInvoice getFinanceRecurringInvoiceResult() {
		return financeRecurringInvoiceResult;
	}
	
	/**getter for html string
	 * @return htmlString
	 */
	public String getHtmlString() {
		return htmlString;
	}
	
	/**getter for item type
	 * @return itemType
	 */
	public String getItemType() {
		return itemType;
	}
	
	/**getter for mobile number
	 * @return mobile
	 */
	public String getMobile() {
		return mobile;
	}
	
	/**getter for module name
	 * @return moduleName
	 */
	public String getModuleName() {
		return moduleName;
	}
	
	/**getter for name
	 * @return name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Returns the org ID passed to setOrgId, or null if it was never set.
	 */
	public String getOrgId() {
		return orgId;
	}
	/**getter for phone
	 * @return phone
	 */
	public String getPhone() {
		return phone;
	}
}
