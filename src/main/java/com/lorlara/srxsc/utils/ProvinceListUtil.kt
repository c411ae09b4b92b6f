/*
 * Loads the province, city and area tree from the bundled region.json asset and reshapes it into
 * the nested lists a three-level picker needs.
 */
package com.lorlara.srxsc.utils

import android.content.Context
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ProvinceListUtil {
    @Throws(IOException::class)
    fun getProvinceList(context: Context): List<ProvinceEntity> {
        val stringBuilder = StringBuilder()
        val bufferedReader =
            BufferedReader(InputStreamReader(context.assets.open("region.json")))
        var line: String?
        while (bufferedReader.readLine().also { line = it } != null) {
            stringBuilder.append(line)
        }
        bufferedReader.close()
        return Gson().fromJson(stringBuilder.toString(), Array<ProvinceEntity>::class.java).asList()
    }

    /**
     * Index i of cityUIList holds province i's cities, and areaUIList[i][j] holds the areas of
     * city j. For provinces with 3 and 1 cities, the city lists have sizes 3 and 1, and an empty
     * input gives empty lists.
     */
    fun getProvinceUIList(provinceList: List<ProvinceEntity>): ProvinceUIData {
        val cityList: ArrayList<List<CityEntity>> = arrayListOf()
        val areaList: ArrayList<List<List<AreaEntity>>> = arrayListOf()
        provinceList.forEach { provinceEntity ->
            val cityAreaList: ArrayList<List<AreaEntity>> = arrayListOf()
            cityList.add(provinceEntity.cityList)

            provinceEntity.cityList.forEach { cityEntity ->
                cityAreaList.add(cityEntity.areaList)
            }
            areaList.add(cityAreaList)
        }
        return ProvinceUIData(
            provinceUIList = provinceList,
            cityUIList = cityList,
            areaUIList = areaList
        )
    }
}
