/*
 * Record of food text, a creation date string and a school name string.
 */
package com.elririo.tvshow.itrustoor.api.entity;

public class FoodResponse {
    /**
     * The capitalized field names differ from the lowercase style of the other entities.
     * CreateDate and SchName have no setters, so they are filled by direct field access or
     * reflection.
     */
    public String Food;
    public String CreateDate;
    public String SchName;

    public String getFood() {
        return Food;
    }
    public String getCreateDate() {
        return CreateDate;
    }
    public String getSchName() {
        return SchName;
    }
    public void setFood(String food) {
        Food = food;
    }
}
