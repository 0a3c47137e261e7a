package com.garlevel.leaderBoard;

/**
 * Holds a name and value pair of an attribute.
 */
public class  Attribute {

	/**
	 *
	 * attribute name 
	 */
	private String _SAttributeName;

	
	/**
	 *
	 *attribute data
	 */
	private String  _SAttributeData;
	
	/**
	 * Leaves name and data null until a subclass or same-package code sets them through the
	 * protected setters.
	 */
	protected Attribute() {
		
	}
	
	/**
	 * Initializing the attribute. 
	 * @param _AttributeName attribute name
	 * @param data attribute data
	 */	
	public Attribute(String _AttributeName,String data) {
		
		// Both values are stored as given, with no null or empty check.
		this._SAttributeName = _AttributeName;
		this._SAttributeData  =data;
		
	}
	
	
	/**
	 * Fetching data of the attribute.
	 * @return the attribute data.
	 */		

	public String get_AttributeData() {
		return _SAttributeData;
	}


	/**
	 * Fetching name of the attribute.
	 * @return the attribute name.
	 */	
	public String get_AttributeName() {
		return _SAttributeName;
	}


	protected void set_AttributeData(String _SAttributeData) {
		this._SAttributeData = _SAttributeData;
	}


	protected void set_AttributeName(String _AttributeName) {
		this._SAttributeName = _AttributeName;
	}



	
}
