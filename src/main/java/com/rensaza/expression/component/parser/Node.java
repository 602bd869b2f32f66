/*
 * AST node built on the generated SimpleNode. It holds a value describing what the node is, its
 * children, and nodeIndex, which selects the interpret worker that runs it. It also gives
 * structural equality over values and children, plus a text dump for debugging.
 */
package com.rensaza.expression.component.parser;

import com.rensaza.expression.component.parser.javacc.JParser;
import com.rensaza.expression.component.parser.javacc.SimpleNode;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.ast.INodeValue;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpreter;

public class Node extends SimpleNode implements INode {

    /**
     * Index into the interpreter's worker table; run uses it to choose the worker, so it must
     * match a worker the interpreter knows.
     */
    protected int nodeIndex;

    public int getNodeIndex() {
        return nodeIndex;
    }

    public void setNodeIndex(int nodeIndex) {
        this.nodeIndex = nodeIndex;
    }

    public Node(int i) {
        super(i);
    }

    public Node(JParser p, int i) {
        super(p, i);
    }

    public String toString() {
        return toString("");
    }

    /**
     * Without a value the line reads "Node"; otherwise it is the value's simple class name, a
     * space and the value's own text.
     */
    public String toString(String prefix) {
        StringBuilder s = null;

        prefix = prefix + "";

        if (value == null) {
            s = new StringBuilder(prefix + "Node");
        } else {
            Class<?> cls = value.getClass();

            s = new StringBuilder(prefix);
            s.append(cls.getSimpleName());
            s.append(" ");

            s.append(value.toString());
        }

        return s.toString();
    }

    /**
     * Prints this node, then each non-null child with "|--" added to the prefix, so a grandchild
     * line starts "|--|--".
     */
    public void dump(String prefix) {
        System.out.println(toString(prefix));
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                Node n = (Node) children[i];
                if (n != null) {
                    n.dump(prefix + "|--");
                }
            }
        }
    }

    /**
     * A node whose children array was never created counts as having zero children.
     */
    public int getNumberOfChildren() {
        return children == null ? 0 : children.length;
    }

    /**
     * No bounds check: an index outside 0 to getNumberOfChildren() - 1 throws.
     */
    public INode getChild(int i) {
        return (Node) children[i];
    }

    public INodeValue getValue() {
        return (INodeValue) value;
    }

    /**
     * Null-safe comparison in which two nulls are equal.
     */
    public boolean equals(Object obj0, Object obj1) {
        if (obj0 == null) {
            return obj1 == null;
        }
        return obj0.equals(obj1);
    }

    /**
     * Two nodes are equal when their values are equal and their children match pairwise in order,
     * compared recursively; nodeIndex and position in the tree are not compared.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof INode)) {
            return false;
        }

        INode other = (INode) obj;
        if (!equals(getValue(), other.getValue())) {
            return false;
        }

        int n = getNumberOfChildren();
        if (n != other.getNumberOfChildren()) {
            return false;
        }

        for (int i = 0; i < n; i++) {
            if (!equals(getChild(i), other.getChild(i))) {
                return false;
            }
        }
        return true;
    }

    public void setValue(INodeValue value) {
        this.value = value;
    }

    /**
     * The argument order is swapped for jjtAddChild, and the child must be a Node or the cast
     * fails.
     */
    public void addChild(int index, INode child) {
        jjtAddChild((Node) child, index);
    }

    /**
     * Looks up the worker for this node's index and runs it on this node, which is how every
     * worker above is reached.
     */
    public Object run(IEngineContext context, IInterpreter interpreter) {
        return interpreter.getInterpretWorker(nodeIndex).run(context, this);
    }
}
