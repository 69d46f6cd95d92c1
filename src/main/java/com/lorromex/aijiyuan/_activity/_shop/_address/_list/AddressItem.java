/*
 * Holds one shipping address as the list call returns it: an id, the recipient's name and phone,
 * the address text, a zip code and an integer default flag. Implementing Serializable lets an
 * instance be put into an Intent or Bundle.
 */
package com.lorromex.aijiyuan._activity._shop._address._list;

import java.io.Serializable;

public class AddressItem implements Serializable {
    private String addressId;
    private String address;
    /**
     * As a plain int this reads 0 until it is set; both save paths shown here send 1 as
     * defaultType.
     */
    private int defaultType;
    private String personName;
    private String personTel;
    private String zipCode;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public int getDefaultType() {
        return defaultType;
    }

    public void setDefaultType(int defaultType) {
        this.defaultType = defaultType;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonTel() {
        return personTel;
    }

    public void setPersonTel(String personTel) {
        this.personTel = personTel;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
