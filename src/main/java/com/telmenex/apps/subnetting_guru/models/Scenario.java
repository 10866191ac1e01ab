/*
 * Holds the model for one scenario: its title, description, image resource id and answer text. It
 * also has a static seven-slot instances table and seven networks strings. Each networks string
 * lists one scenario's CIDR blocks, with one block per line.
 */
package com.telmenex.apps.subnetting_guru.models;

public class Scenario {
    private String title, description, answer;
    private int imageId;

    public Scenario(String title, String description, int imageId, String answer) {
        this.title = title;
        this.description = description;
        this.imageId = imageId;
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public int getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Seven slots, the same count as networks. The slots stay null until they are assigned.
     */
    public static Scenario[] instances = new Scenario[7];

    /**
     * For example, index 0 holds two blocks, a /25 and a /26, separated by a newline.
     */
    public static final String[] networks = {
            "195.112.10.0/25\n195.112.10.128/26",
            "10.15.2.0/27\n10.15.2.32/28\n10.15.2.48/29",
            "192.168.18.0/29\n192.168.18.8/29\n192.168.18.16/30",
            "172.85.10.0/26\n172.85.10.64/26\n172.85.10.128/28\n172.85.10.144/30",
            "201.114.88.0/26\n201.114.88.128/27\n201.114.88.64/27",
            "82.65.0.0/27\n82.65.0.64/27",
            "120.72.0.80/29\n120.72.0.88/30"
    };
}
