/*
 * Same flow as getMasterData: three arguments are evaluated to strings (table name, property name,
 * entity code). The lookup goes through ZbContextHelper.getMasterDataByCode instead, and its
 * result is returned.
 */
package com.rensaza.expression.spi.jq.function.basic;

import com.rensaza.expression.component.tool.FunctionHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.function.AbstractASTFunction;
import com.rensaza.expression.core.interpreter.IInterpreter;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;
import com.rensaza.expression.spi.jq.context.ZbContextHelper;

/**
 * 获取实体表数据
 *
 * getMasterDataByCode(dmTableName,propertyName,entityCode)
 *
 */
public class GetMasterDataByCode extends AbstractASTFunction{

    @Override
    public Object run(IEngineContext engineContext, INode... args){
        // A null argument array or any count other than three is rejected.
        if(args==null||args.length!=3){
            throw new UnsupportedArgumentException("GetMasterData",args);
        }
        IInterpreter interpreter= engineContext.getEngine().getInterpreter();
        String dmTableName= FunctionHelper.getStringResult(engineContext,interpreter,args[0]);
        String propertyName= FunctionHelper.getStringResult(engineContext,interpreter,args[1]);
        String entityCode= FunctionHelper.getStringResult(engineContext,interpreter,args[2]);
        return ZbContextHelper.getMasterDataByCode(engineContext.getContextEntry(),dmTableName,propertyName,entityCode);
    }
}
