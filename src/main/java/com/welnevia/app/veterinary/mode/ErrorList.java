package com.welnevia.app.veterinary.mode;

import java.io.Serializable;
import java.util.List;

/**
 * The wrong questions handed to ErrorActivity in its intent.
 */
public class ErrorList implements Serializable {
    private List<ErrorInfo> errorList;

    public ErrorList(List<ErrorInfo> errorList) {
        this.errorList = errorList;
    }

    public List<ErrorInfo> getErrorList() {
        return errorList;
    }
}
