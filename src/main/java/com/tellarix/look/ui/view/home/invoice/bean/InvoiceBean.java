package com.tellarix.look.ui.view.home.invoice.bean;

import java.io.Serializable;

/**
 * An invoice title (api/Shopping/invoice_list): type "1" ordinary VAT, else special VAT; status "1"
 * marks the default one; id "-1" is the screen's own "no invoice" entry. aBoolean is the screen's
 * selection, not sent by the server.
 */
public class InvoiceBean implements Serializable {
    private String id;
    private String type;
    private String name;
    private String code;
    private String address;
    private String phone;
    private String bank;
    private String number;
    private String email;
    private String remark;
    /**
     * A string: test for "1", not for a number or a boolean.
     */
    private String status;
    public boolean aBoolean;

    public String getId() {
        return id;
    }

    /**
     * id and name can be set so the screen can build its own "no invoice" entry with id "-1".
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getBank() {
        return bank;
    }

    public String getNumber() {
        return number;
    }

    public String getEmail() {
        return email;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }
}
