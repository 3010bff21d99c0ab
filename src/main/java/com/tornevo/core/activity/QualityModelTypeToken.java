/*
 * Supplies Gson with the full generic type for deserializing a QualityModel.
 */
package com.tornevo.core.activity;

import com.tornevo.core.model.QualityModel;

import com.google.gson.reflect.TypeToken;

class QualityModelTypeToken extends TypeToken<QualityModel> {
    public QualityModelTypeToken() {
    }
}
