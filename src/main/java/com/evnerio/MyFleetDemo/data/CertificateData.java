/*
 * A class with no members, so its instances carry no data.
 */
package com.evnerio.MyFleetDemo.data;

public class CertificateData {
}
