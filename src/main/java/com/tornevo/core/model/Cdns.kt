/*
 * Gson model holding two mutable nested objects, mapping snake_case JSON keys onto camelCase
 * properties.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class Cdns (

    @SerializedName("akfire_interconnect_quic" ) var akfireInterconnectQuic : AkfireInterconnectQuic,
    @SerializedName("fastly_skyfire"           ) var fastlySkyfire          : FastlySkyfire

)
