/*
 * Plain data holder that the code parsing the apps API fills through setters and the adapters and
 * screens read through getters; every field stays null until set, and the rate is kept as text and
 * shown as it is.
 */
package com.SoltaLix.a3gto4gconvertorsimulator.PlayStore.Model;

/**
 * One app of the promoted lists: its name, store link, icon URL and the rating shown beside it.
 */
public class AppList {
    private String name;
    private String link;
    private String icon;
    private String rate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
