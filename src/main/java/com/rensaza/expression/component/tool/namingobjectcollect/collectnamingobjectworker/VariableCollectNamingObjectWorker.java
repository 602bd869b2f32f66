/*
 * Does the recording for naming-object collection. For a variable node whose type is
 * NAMING_OBJECT, it adds the variable's literal to the collect-item context found from the
 * engine's context entry.
 */
package com.rensaza.expression.component.tool.namingobjectcollect.collectnamingobjectworker;

import com.rensaza.expression.component.ast.Variable;
import com.rensaza.expression.component.ast.VariableType;
import com.rensaza.expression.component.tool.CollectItemContextHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;

/**
 * 描述：收集命名对象的IInterpretWorker<br>
 * 
 */
public class VariableCollectNamingObjectWorker implements IInterpretWorker {

    /**
     * 当节点是命名对象时，将该变量收集起来
     * 
     * @param engineContext 计算机上下文对象
     * @param node 代表命名对象的节点
     */
    public Object run(IEngineContext engineContext, INode node) {

        // 取得变量节点中的命名对象
        Variable variable = (Variable) node.getValue();
        // Other variable types are skipped silently. The node value must be a Variable, or the
        // cast above throws ClassCastException.
        if (VariableType.NAMING_OBJECT == variable.getType()) {
            CollectItemContextHelper.findContext(engineContext.getContextEntry()).addItem(variable.getLiteral());
        }

        return null;
    }

}
