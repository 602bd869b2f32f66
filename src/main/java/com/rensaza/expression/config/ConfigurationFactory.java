/*
 * Caches configurations read from file locations, so repeated lookups share one object.
 * addConfigLocation reads a location and stores the result under that location in both maps, and
 * also under its config name when it has one. getConfiguration tries the lookup map first and
 * falls back to reading its argument as a location. Every method is synchronized on the class, so
 * a lookup never runs while a registration is halfway done.
 */
package com.rensaza.expression.config;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 描述：配置对象工厂<br>
 * 按配置文件位置读取配置，并以位置和配置名称（config.name）登记，之后按二者之一取得同一对象。
 */
public class ConfigurationFactory {

    /** 以位置和配置名称登记的配置 */
    static final Map<String, Configuration> configurationMap = new HashMap<String, Configuration>();
    /** 已读取的配置文件位置 */
    static final Map<String, Configuration> locationMap = new LinkedHashMap<String, Configuration>();

    /**
     * 取得以该名称或位置登记的配置，没有时把它当作位置读取一次并登记
     * 
     * @param nameOrLocation 配置名称或配置文件位置
     * @return 配置对象
     */
    public static synchronized Configuration getConfiguration(String nameOrLocation) {
        // A name that was never registered is treated here as a location, so an unknown name leads
        // to an attempt to read a file of that name.
        Configuration configuration = configurationMap.get(nameOrLocation);
        if (configuration == null) {
            configuration = addConfigLocation(nameOrLocation);
        }
        return configuration;
    }

    /**
     * 读取一个配置文件位置并登记
     * 
     * @param location 配置文件位置
     * @return 配置对象
     */
    public static synchronized Configuration addConfigLocation(String location) {
        Configuration configuration = new Configuration();
        configuration.applyConfigPath(location);
        // Calling this again for a location already read builds a new object and replaces the
        // earlier entry in both maps. locationMap keeps insertion order and holds locations only,
        // never names.
        locationMap.put(location, configuration);
        configurationMap.put(location, configuration);
        // Without a config name the configuration can be found only by its location.
        if (configuration.getConfigName() != null) {
            configurationMap.put(configuration.getConfigName(), configuration);
        }
        return configuration;
    }

    /**
     * 列出已登记的配置：名称和位置
     */
    public static synchronized String toLogString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Configuration> entry : locationMap.entrySet()) {
            // Each entry prints as [name = location], for example [trace = trace.xml]; a
            // configuration without a name shows as null.
            sb.append("[").append(entry.getValue().getConfigName()).append(" = ").append(entry.getKey()).append("]");
        }
        return sb.toString();
    }
}
