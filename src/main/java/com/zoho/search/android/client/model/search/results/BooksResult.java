/*
 * Search result for a books module whose fields are all kept as raw strings, so amounts, dates and
 * stock figures are stored unparsed and callers must convert them. Unlike most result types here,
 * the module type is not fixed in the class but passed in by the caller, so one class can serve
 * several modules. Every field starts null and is filled only through its setter, so a getter
 * returns null for any value that was never set.
 */
package com.zoho.search.android.client.model.search.results;

public class BooksResult extends AbstractSearchResult {


	private String amount;
	private String date;
	private String email;
	private String itemType;
	private String mobile;
	private String module;
	private String name;
	private String phone;
	private String refName;
	private String refNum;
	private String sku;
	private String soh;
	private String status;
	private String unit;

	/**
	 * moduleType goes straight to the superclass, so the caller decides which module this result
	 * belongs to; the separate module field set through setModule is not tied to it.
	 */
	public BooksResult( String moduleType, String portalID, int positionIndex, String displayTitle ) {
		super(moduleType, portalID, positionIndex, displayTitle);

	}

	public void setAmount( String amount ) {
		this.amount = amount;
	}



	public void setDate( String date ) {
		this.date = date;
	}



	public void setEmail( String email ) {
		this.email = email;
	}



	public void setItemType( String itemType ) {
		this.itemType = itemType;
	}



	public void setMobile( String mobile ) {
		this.mobile = mobile;
	}



	public void setModule( String module ) {
		this.module = module;
	}



	public void setName( String name ) {
		this.name = name;
	}



	public void setPhone( String phone ) {
		this.phone = phone;
	}



	public void setRefName( String refName ) {
		this.refName = refName;
	}



	public void setRefNum( String refNum ) {
		this.refNum = refNum;
	}



	public void setSku( String sku ) {
		this.sku = sku;
	}



	public void setSoh( String soh ) {
		this.soh = soh;
	}



	public void setStatus( String status ) {
		this.status = status;
	}



	public void setUnit( String unit ) {
		this.unit = unit;
	}



	public String getAmount() {
		return amount;
	}



	public String getDate() {
		return date;
	}



	public String getEmail() {
		return email;
	}



	public String getItemType() {
		return itemType;
	}



	public String getMobile() {
		return mobile;
	}



	public String getModule() {
		return module;
	}



	public String getName() {
		return name;
	}



	public String getPhone() {
		return phone;
	}



	public String getRefName() {
		return refName;
	}



	public String getRefNum() {
		return refNum;
	}



	public String getSku() {
		return sku;
	}



	public String getSoh() {
		return soh;
	}

	public String getStatus() {
		return status;
	}

	public String getUnit() {
		return unit;
	}
}
