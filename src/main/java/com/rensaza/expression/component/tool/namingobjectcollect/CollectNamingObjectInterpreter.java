/*
 * Gives the interpreter a set of workers that walk an expression tree and record the literals of
 * naming-object variables, without evaluating the tree. Root, operator and method-invocation nodes
 * only walk their children. Variable nodes add their name to the collect-item context, so a pass
 * leaves the naming objects found in variable nodes in that context.
 */
package com.rensaza.expression.component.tool.namingobjectcollect;

import com.rensaza.expression.component.ast.ASTConstants;
import com.rensaza.expression.component.tool.namingobjectcollect.collectnamingobjectworker.MethodInvocationCollectNamingObjectWorker;
import com.rensaza.expression.component.tool.namingobjectcollect.collectnamingobjectworker.OperatorCollectNamingObjectWorker;
import com.rensaza.expression.component.tool.namingobjectcollect.collectnamingobjectworker.RootCollectNamingObjectWorker;
import com.rensaza.expression.component.tool.namingobjectcollect.collectnamingobjectworker.VariableCollectNamingObjectWorker;
import com.rensaza.expression.core.interpreter.AbstractInterpreter;

/**
 * 描述：集合命名对象解释器<br>
 * 
 */
public class CollectNamingObjectInterpreter extends AbstractInterpreter {

    /**
     * Registers one collecting worker for each of the four node indexes; this method registers no
     * worker for any other index.
     */
    @Override
    public void setDefaultInterpretWorkers() {
        // 将默认的IInterpretWorker都换成集合引用对象的版本（根、变量、运算符、方法调用）
        this.addInterpretWorker(ASTConstants.NODE_INDEX_ROOT, new RootCollectNamingObjectWorker());
        this.addInterpretWorker(ASTConstants.NODE_INDEX_VARIABLE, new VariableCollectNamingObjectWorker());
        this.addInterpretWorker(ASTConstants.NODE_INDEX_OPERATOR, new OperatorCollectNamingObjectWorker());
        this.addInterpretWorker(ASTConstants.NODE_INDEX_METHOD_INVOCATION, new MethodInvocationCollectNamingObjectWorker());
    }

}
