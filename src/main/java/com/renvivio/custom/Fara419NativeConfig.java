package com.renvivio.custom;

/**
 * Settings handed to the push set-up.
 */
public class Fara419NativeConfig {
}
