/*
 * Plain holder for the order form's ten text fields. ContinueClickListener fills it, and it is
 * stored in MainApp's map under "ORDER_INFO". No value is checked here, and every field is null
 * until set. orderDate and delivery can be set but have no getter in this class.
 */
package com.evdadex.order;

public class OrderInfo {

    /**
     * Holds the date field's text, for example the year-month-day form built by DateSetListener.
     */
    private String orderDate;

    private String company;

    private String delivery;

    /**
     * May be empty, since email is optional. When it is non-empty, ContinueClickListener has
     * already passed it through AppUtils.isValidEmail.
     */
    private String email;

    private String material1Colour;
    private String material2Colour;
    private String edgingColour;
    private String message;
    /**
     * Any text is accepted for the contact number.
     */
    private String contactNo;
    /**
     * Always non-blank after trimming when set through ContinueClickListener, though stored
     * untrimmed.
     */
    private String contactName;


    public String getCompany() {
        return company;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getEmail() {
        return email;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getMaterial1Colour() {
        return material1Colour;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getMaterial2Colour() {
        return material2Colour;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEdgingColour() {
        return edgingColour;
    }

    public void setMaterial1Colour(String material1Colour) {
        this.material1Colour = material1Colour;
    }

    public String getMessage() {
        return message;
    }

    public void setMaterial2Colour(String material2Colour) {
        this.material2Colour = material2Colour;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setEdgingColour(String edgingColour) {
        this.edgingColour = edgingColour;
    }

    public String getContactName() {
        return contactName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
}
