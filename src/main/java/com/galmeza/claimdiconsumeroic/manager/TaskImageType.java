package com.galmeza.claimdiconsumeroic.manager;

/**
 * The kinds of task picture. The code is the id of the matching picture type in the master data,
 * so a picture's type id leads back here through fromCode.
 */
public enum TaskImageType {
    OC01("OC01"),
    OC02("OC02"),
    K4K("K4K"),
    DRIVER_LICENSE_FRONT("DRIVER_LICENSE_FRONT"),
    DRIVER_LICENSE_BACK("DRIVER_LICENSE_BACK"),
    DAMAGE("DAMAGE"),
    CAR_REGIS("CAR_REGIS");

    private final String code;

    TaskImageType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null for an unknown or null code.
     */
    public static TaskImageType fromCode(String code) {
        for (TaskImageType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
