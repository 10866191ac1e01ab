/*
 * Holds the model for one exercise: its title, description, image resource id and answer text. The
 * class also keeps two static tables. answers lists the expected answer for each of seven
 * exercises. instances has one slot for each of them, and the slots are filled elsewhere.
 */
package com.telmenex.apps.subnetting_guru.models;

public class Exercise {
    private String title, description;
    private int imageId;
    private String answer;
    /**
     * Same length as answers, one slot per exercise; slots stay null until assigned.
     */
    public static Exercise[] instances = new Exercise[7];
    /**
     * Answers with several parts put each part on its own line. For example, index 4 has two
     * network addresses followed by a mask.
     */
    public static final String[] answers = {
            "255.255.255.128",
            "255.255.255.224",
            "255.255.255.248",
            "172.85.10.192\n255.255.255.192",
            "201.114.88.128\n201.114.90.128\n255.255.255.128",
            "512\n255.255.255.224",
            "120.72.0.128\n120.72.1.192\n255.255.255.192"
    };

    public Exercise(String title, String description, int imageId, String answer) {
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
}
