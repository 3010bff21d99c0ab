package com.tornevo.core.activity;

import com.tornevo.core.model.QualityModel;

import af.TypeToken;

/**
 * Anonymous-style subclass that keeps the generic type QualityModel available at runtime for
 * deserialization.
 */
class QualityModelTypeToken extends TypeToken<QualityModel> {
    public QualityModelTypeToken() {
    }
}
