/*
 * Holds a person's last name and primary position as strings, both empty by default. Parcelling
 * comes only from JdBaseBean.
 */
package com.velrevel.model;

public class JdLqLineUpPersonalBean extends JdBaseBean {

	private String lastName = "";
	private String primaryPosition = "";

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getPrimaryPosition() {
		return primaryPosition;
	}

	public void setPrimaryPosition(String primaryPosition) {
		this.primaryPosition = primaryPosition;
	}
}
