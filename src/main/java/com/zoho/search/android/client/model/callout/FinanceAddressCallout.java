package com.zoho.search.android.client.model.callout;

/**
 * Holds various properties of a finance contact address
 */
public class FinanceAddressCallout extends AbstractCalloutResult {
	
	/**
	 * Every field is a String stored as given, with no format checks. zip and phone keep leading
	 * zeros and symbols because they are never turned into numbers.
	 */
	private String country, phone, state, street2, zip, address, city, attention;

	/** Setter for phone
	 * @param phone phone value to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}
	/** Setter for state
	 * @param state state name to set
	 */
	public void setState(String state) {
		this.state = state;
	}
	/** Setter for street2
	 * @param street2 address details to set
	 */
	public void setStreet2(String street2) {
		// There is no street1 field. street2 is kept separate from address.
		this.street2 = street2;
	}
	/** Setter for zipcode
	 * @param zip zipcode value to set
	 */
	public void setZip(String zip) {
		this.zip = zip;
	}
	/** Getter for address
	 * @return address
	 */
	public String getAddress() {
		return address;
	}
	/** Getter for attention
	 * @return attention
	 */
	public String getAttention() {
		return attention;
	}
	/**Getter for city
	 * @return city
	 */
	public String getCity() {
		return city;
	}
	/** Getter for country
	 * @return country
	 */
	public String getCountry() {
		return country;
	}
	/**Getter for phone
	 * @return phone
	 */
	public String getPhone() {
		return phone;
	}
	/**Getter for state
	 * @return state
	 */
	public String getState() {
		return state;
	}
	/**Getter for street2
	 * @return street2
	 */
	public String getStreet2() {
		return street2;
	}
	/**Getter for zipcode 
	 * @return zip
	 */
	public String getZip() {
		return zip;
	}
	/**Setter for address
	 * @param address address string to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	/**Setter for attention property
	 * @param attention attention to set
	 */
	public void setAttention(String attention) {
		this.attention = attention;
	}
	/**Setter for City
	 * @param city city to set
	 */
	public void setCity(String city) {
		this.city = city;
	}
	/** Setter for country
	 * @param country country to set
	 */
	public void setCountry(String country) {
		this.country = country;
	}

}
