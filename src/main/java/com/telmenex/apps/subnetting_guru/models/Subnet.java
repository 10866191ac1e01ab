/*
 * Holds the model for one subnet question: its title, description and answer text. It also has a
 * static table of ten CIDR blocks and a ten-slot instances array that matches that table.
 */
package com.telmenex.apps.subnetting_guru.models;

public class Subnet {
    private String title, description, answer;

    public Subnet(String title, String description, String answer) {
        this.title = title;
        this.description = description;
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public String getTitle() {
        return title;
    }

    public static final String[] cidrs = {
      "192.168.99.0/25",
            "88.15.60.64/26",
            "171.15.40.0/26",
            "200.64.0.0/20",
            "112.83.0.0/16",
            "59.63.40.0/21",
            "155.112.96.0/20",
            "182.220.16.128/26",
            "49.90.180.128/25",
            "78.205.26.0/23"
    };

    /**
     * Ten slots, one for each entry in cidrs. The slots stay null until they are assigned.
     */
    public static Subnet[] instances = new Subnet[10];
}
