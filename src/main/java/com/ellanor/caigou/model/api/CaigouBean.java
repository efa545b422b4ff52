package com.ellanor.caigou.model.api;

import java.io.Serializable;

/**
 * Declared as a model/bean field type only; no code reads or writes its members.
 */
public class CaigouBean implements Serializable {
}
