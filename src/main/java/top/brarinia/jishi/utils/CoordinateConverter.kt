/*
 * convert first tests the position against a lon/lat rectangle. Inside it, two series of
 * polynomial and sine terms are evaluated on the position's offset from (105, 35). Each series
 * result is then scaled into degrees using the ellipsoid values A and EE and added to the input.
 */
package top.brarinia.jishi.utils

import org.json.JSONObject
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Converts a WGS-84 (GPS) position, as the web page sends it, into GCJ-02, the system the Gaode
 * map and Baidu's coord_type=gcj02 expect. Positions outside China are returned unchanged, as
 * GCJ-02 equals WGS-84 there.
 */
object CoordinateConverter {
    /**
     * A acts as the ellipsoid's equatorial radius and EE as its squared eccentricity in the radius
     * terms below.
     */
    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323

    /**
     * Returns {"lng": Double, "lat": Double} in GCJ-02.
     */
    fun convert(lon: Double, lat: Double): JSONObject {
        val result = JSONObject()
        if (outOfChina(lon, lat)) {
            result.put("lng", lon)
            result.put("lat", lat)
            return result
        }
        // For example, lon 116.4 and lat 39.9 give x = 11.4 and y = 4.9 for both series.
        var dLat = transformLat(lon - 105.0, lat - 35.0)
        var dLon = transformLon(lon - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * Math.PI
        var magic = sin(radLat)
        magic = 1 - EE * magic * magic
        val sqrtMagic = sqrt(magic)
        // The first divisor is the meridian radius of curvature, A(1-EE)/(1-EE·sin²φ)^1.5, and
        // dividing by it turns the latitude offset into degrees.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI)
        // The longitude offset is divided by the parallel's radius, A·cos φ/√(1-EE·sin²φ), so the
        // same offset spans more degrees nearer the poles.
        dLon = (dLon * 180.0) / (A / sqrtMagic * cos(radLat) * Math.PI)
        result.put("lng", lon + dLon)
        result.put("lat", lat + dLat)
        return result
    }

    /**
     * The test is a plain rectangle. For example, lon 2.35 and lat 48.85 fall below 72.004 and are
     * returned unchanged.
     */
    private fun outOfChina(lon: Double, lat: Double): Boolean =
        lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271

    private fun transformLat(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * Math.PI) + 20.0 * sin(2.0 * x * Math.PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * Math.PI) + 40.0 * sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * Math.PI) + 320 * sin(y * Math.PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLon(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * Math.PI) + 20.0 * sin(2.0 * x * Math.PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * Math.PI) + 40.0 * sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * Math.PI) + 300.0 * sin(x / 30.0 * Math.PI)) * 2.0 / 3.0
        return ret
    }
}
