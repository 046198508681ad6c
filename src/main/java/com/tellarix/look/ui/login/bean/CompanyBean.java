/*
 * Holds the company list the server returns; each ListBean carries one company's id, name, address
 * and phone as read-only strings.
 */
package com.tellarix.look.ui.login.bean;

import java.util.List;

/**
 * The companies to certify with, in the server's order.
 */
public class CompanyBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String address;
        private String phone;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }
    }
}
