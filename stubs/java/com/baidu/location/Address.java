/* Stand-in for Baidu Location SDK's Address (the library is not served by the registry): the parts of a fix's address. */
package com.baidu.location;

public class Address {
    public String address;
    public String country;
    public String province;
    public String city;
    public String district;
    public String street;
    public String streetNumber;
}
