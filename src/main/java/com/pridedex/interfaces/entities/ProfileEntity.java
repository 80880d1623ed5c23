/*
 * Holds one user's profile details. Sex and marital status are ints, the car, house and
 * date-acceptance flags are booleans, and the rest, including age, height, weight and income, are
 * strings. Every field is private and reached only through its getter and setter, and none of them
 * validate or convert the value.
 */
package com.pridedex.interfaces.entities;

import java.io.Serializable;

public class ProfileEntity implements Serializable {
    private int sex;
    /**
     * Age is a string while sex is an int, so any arithmetic or comparison on age needs parsing
     * first, and a non-numeric value would fail at that point.
     */
    private String age;
    private String birthday;
    private String constellation;
    /**
     * Height and weight are stored exactly as given, and this class adds no unit or format.
     */
    private String height;
    private String weight;
    private String hometown;
    private String income;
    private String occupation;
    private String living_situation;
    private int marital_status;
    private boolean has_car;
    private boolean has_house;
    private boolean is_accept_date;
    private String description;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getLiving_situation() {
        return living_situation;
    }

    public void setLiving_situation(String living_situation) {
        this.living_situation = living_situation;
    }

    public int getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(int marital_status) {
        this.marital_status = marital_status;
    }

    /**
     * These boolean getters use get instead of is, while is_accept_date below keeps the field's
     * own name. Bean-style tools see has_car and has_house as properties.
     */
    public boolean getHas_car() {
        return has_car;
    }

    public void setHas_car(boolean has_car) {
        this.has_car = has_car;
    }

    public boolean getHas_house() {
        return has_house;
    }

    public void setHas_house(boolean has_house) {
        this.has_house = has_house;
    }

    /**
     * The accessors are is_accept_date and set_accept_date, so bean-style tools see a property
     * named _accept_date.
     */
    public boolean is_accept_date() {
        return is_accept_date;
    }

    public void set_accept_date(boolean is_accept_date) {
        this.is_accept_date = is_accept_date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
