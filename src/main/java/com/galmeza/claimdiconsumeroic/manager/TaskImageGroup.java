package com.galmeza.claimdiconsumeroic.manager;

import java.util.Arrays;
import java.util.List;

/**
 * Image types taken together, as PreviewPicture files them: the accident report's pictures, the
 * K4K pictures, both sides of the driver licence, damage, and car registration.
 */
public enum TaskImageGroup {
    OIC(TaskImageType.OC01, TaskImageType.OC02),
    K4K(TaskImageType.K4K),
    DRIVER_LICENSE(TaskImageType.DRIVER_LICENSE_FRONT, TaskImageType.DRIVER_LICENSE_BACK),
    DAMAGE(TaskImageType.DAMAGE),
    CAR_REGIS(TaskImageType.CAR_REGIS);

    private final List<TaskImageType> imageTypes;

    TaskImageGroup(TaskImageType... imageTypes) {
        this.imageTypes = Arrays.asList(imageTypes);
    }

    public boolean contains(TaskImageType imageType) {
        return imageTypes.contains(imageType);
    }
}
