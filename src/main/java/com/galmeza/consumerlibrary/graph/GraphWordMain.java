/*
 * Holds the display texts for a main screen as strings that Gson fills from a JSON object, one
 * field per annotated key. For example, the value under "menu_home" lands in menuHome. The class
 * is not Parcelable and contains no logic: each getter returns whatever Gson or its setter last
 * stored. A key missing from the payload leaves its field null, so code that shows these texts
 * must handle null.
 */
package com.galmeza.consumerlibrary.graph;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies a public no-arg one and every field starts null.
 */
public class GraphWordMain {

    /**
     * Gson writes these fields through reflection, so setters are not called during parsing; logic
     * added to a setter would not run for parsed values.
     */
    @SerializedName("btn_add_car")
    private String btnAddCar;
    @SerializedName("lb_car_unit")
    private String lbCarUnit;
    @SerializedName("lb_have_car")
    private String lbHaveCar;
    @SerializedName("lb_have_no_car")
    private String lbHaveNoCar;
    @SerializedName("lb_main")
    private String lbMain;
    @SerializedName("lb_sub_main")
    private String lbSubMain;
    @SerializedName("menu_car_broken")
    private String menuCarBroken;
    @SerializedName("menu_car_crash")
    private String menuCarCrash;
    @SerializedName("menu_car_inspection")
    private String menuCarInspection;
    @SerializedName("menu_help_question")
    private String menuHelpQuestion;
    /**
     * The key text and field name differ in spelling here ("menu_help_useto" feeds menuHelpUseTo).
     * Only the annotation value is compared with the JSON key, case-sensitively.
     */
    @SerializedName("menu_help_useto")
    private String menuHelpUseTo;
    @SerializedName("menu_home")
    private String menuHome;
    @SerializedName("menu_report_claimdi_bike")
    private String menuReportClaimdiBike;
    @SerializedName("menu_task_inspection")
    private String menuTaskInspection;
    /**
     * The field menuTaskK4K is filled from the lower-case key "menu_task_k4k"; the upper-case
     * letters in the field name play no part in matching.
     */
    @SerializedName("menu_task_k4k")
    private String menuTaskK4K;
    @SerializedName("menu_task_na")
    private String menuTaskNa;
    @SerializedName("title_main")
    private String titleMain;
    /**
     * This field is filled from the key "tilte_choose_car" exactly as spelled in the annotation.
     * The field and its accessors use the name titleChooseCar, and renaming them does not change
     * which key is read.
     */
    @SerializedName("tilte_choose_car")
    private String titleChooseCar;

    /**
     * Getters and setters appear in a different order than the fields; member order has no effect
     * on how Gson maps keys.
     */
    public String getTitleChooseCar() {
        return titleChooseCar;
    }

    public void setTitleChooseCar(String titleChooseCar) {
        this.titleChooseCar = titleChooseCar;
    }

    public String getMenuHelpUseTo() {
        return menuHelpUseTo;
    }

    public void setMenuHelpUseTo(String menuHelpUseTo) {
        this.menuHelpUseTo = menuHelpUseTo;
    }

    public String getMenuHelpQuestion() {
        return menuHelpQuestion;
    }

    public void setMenuHelpQuestion(String menuHelpQuestion) {
        this.menuHelpQuestion = menuHelpQuestion;
    }

    public String getBtnAddCar() {
        return btnAddCar;
    }

    public void setBtnAddCar(String btnAddCar) {
        this.btnAddCar = btnAddCar;
    }

    public String getLbCarUnit() {
        return lbCarUnit;
    }

    public void setLbCarUnit(String lbCarUnit) {
        this.lbCarUnit = lbCarUnit;
    }

    public String getLbHaveCar() {
        return lbHaveCar;
    }

    public void setLbHaveCar(String lbHaveCar) {
        this.lbHaveCar = lbHaveCar;
    }

    public String getLbHaveNoCar() {
        return lbHaveNoCar;
    }

    public void setLbHaveNoCar(String lbHaveNoCar) {
        this.lbHaveNoCar = lbHaveNoCar;
    }

    public String getLbMain() {
        return lbMain;
    }

    public void setLbMain(String lbMain) {
        this.lbMain = lbMain;
    }

    public String getLbSubMain() {
        return lbSubMain;
    }

    public void setLbSubMain(String lbSubMain) {
        this.lbSubMain = lbSubMain;
    }

    public String getMenuCarBroken() {
        return menuCarBroken;
    }

    public void setMenuCarBroken(String menuCarBroken) {
        this.menuCarBroken = menuCarBroken;
    }

    public String getMenuCarCrash() {
        return menuCarCrash;
    }

    public void setMenuCarCrash(String menuCarCrash) {
        this.menuCarCrash = menuCarCrash;
    }

    public String getMenuCarInspection() {
        return menuCarInspection;
    }

    public void setMenuCarInspection(String menuCarInspection) {
        this.menuCarInspection = menuCarInspection;
    }

    public String getTitleMain() {
        return titleMain;
    }

    public void setTitleMain(String titleMain) {
        this.titleMain = titleMain;
    }

    public String getMenuTaskInspection() {
        return menuTaskInspection;
    }

    public void setMenuTaskInspection(String menuTaskInspection) {
        this.menuTaskInspection = menuTaskInspection;
    }

    public String getMenuTaskK4K() {
        return menuTaskK4K;
    }

    public void setMenuTaskK4K(String menuTaskK4K) {
        this.menuTaskK4K = menuTaskK4K;
    }

    public String getMenuTaskNa() {
        return menuTaskNa;
    }

    public void setMenuTaskNa(String menuTaskNa) {
        this.menuTaskNa = menuTaskNa;
    }

    public String getMenuHome() {
        return menuHome;
    }

    public void setMenuHome(String menuHome) {
        this.menuHome = menuHome;
    }

    public String getMenuReportClaimdiBike() {
        return menuReportClaimdiBike;
    }

    public void setMenuReportClaimdiBike(String menuReportClaimdiBike) {
        this.menuReportClaimdiBike = menuReportClaimdiBike;
    }
}
