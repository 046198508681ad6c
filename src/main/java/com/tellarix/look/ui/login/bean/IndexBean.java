package com.tellarix.look.ui.login.bean;

/**
 * The company certification the user submitted before (empty fields when none).
 */
public class IndexBean {
    /**
     * Filled only from the reply; any field may be null.
     */
    private String company_name;
    private String company_address;
    private String company_phone;
    private String company_image;

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_address() {
        return company_address;
    }

    public String getCompany_phone() {
        return company_phone;
    }

    public String getCompany_image() {
        return company_image;
    }
}
