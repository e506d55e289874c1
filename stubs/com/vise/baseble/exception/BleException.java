package com.vise.baseble.exception;

/** Stand-in for ViseBle's failure report. */
public class BleException extends Exception {
    private final String description;

    /**
     * No error type is kept, unlike the library.
     */
    public BleException(String description) {
        super(description);
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
