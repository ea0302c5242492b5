package com.galmeza.consumerlibrary.graph;

/**
 * The notice config kept in the realtime database: whether it is active, the popup shown before
 * the accident report and the text of the add-car success screen. Read there as a bean, and kept
 * locally as Gson JSON, so the keys are the field names.
 */
public class GraphDialog {
    private boolean isActive;
    private Message popup;
    private Message screenAddCarSuccess;

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public Message getPopup() {
        return popup;
    }

    public void setPopup(Message popup) {
        this.popup = popup;
    }

    public Message getScreenAddCarSuccess() {
        return screenAddCarSuccess;
    }

    public void setScreenAddCarSuccess(Message screenAddCarSuccess) {
        this.screenAddCarSuccess = screenAddCarSuccess;
    }

    /**
     * A title with its message.
     */
    public static class Message {
        private String title;
        private String message;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
