/*
 * Data holder for the version-check response; force starts as "0" until set.
 */
package com.tellarix.look.ui.config.bean;

public class VersionInfo {

    public String force = "0";
    public String file;
    public String version_number;


    public VersionInfo(){}
}
