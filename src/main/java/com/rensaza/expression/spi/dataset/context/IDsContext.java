package com.rensaza.expression.spi.dataset.context;

import com.rensaza.expression.spi.dataset.model.DsData;

/**
 * 数据上下文接口
 */
public interface IDsContext {

    /**
     * 获取根数据
     *
     * @param path 数据路径
     * @return 数据
     */
    DsData getRootDsData(String path);

    /**
     * 获取数据
     *
     * @param path 数据路径
     * @return 数据
     */
    DsData getDsData(String path);

}
