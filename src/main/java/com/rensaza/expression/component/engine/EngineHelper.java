/*
 * Evaluates method invocation nodes by walking a linked chain of function entries and offering the
 * call to each function in turn; it also holds small helpers that functions use. Functions come in
 * two shapes: AST functions receive the unevaluated argument nodes, and value functions receive
 * the results of running those nodes with the engine's interpreter. An optional left node is
 * passed ahead of the children as an extra first argument. A function signals that it cannot
 * handle its arguments by throwing UnsupportedArgumentException, which moves control to the next
 * entry.
 */
package com.rensaza.expression.component.engine;

import com.rensaza.expression.component.ast.MethodInvocation;
import com.rensaza.expression.component.ast.Root;
import com.rensaza.expression.component.ast.Variable;
import com.rensaza.expression.component.ast.VariableType;
import com.rensaza.expression.core.ast.FunctionEntry;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.ast.INodeValue;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.function.IASTFunction;
import com.rensaza.expression.core.function.IFunction;
import com.rensaza.expression.core.function.IValueFunction;
import com.rensaza.expression.core.interpreter.IInterpreter;
import com.rensaza.expression.core.lang.ExpressionException;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

/**
 * Helper
 */
public class EngineHelper {
	/**
	 * Reports whether a node is the literal null. It gives true for a CONSTANT variable with a
	 * null value, such as the one createVariable makes from the name null, or for a root whose
	 * only child is such a node. Any other node, including a CONSTANT true, gives false.
	 */
	public static boolean isNullExp(INode param) {
		if (param == null) {
			throw new ExpressionException("系统错误。参数为null。");
		}
		INodeValue nodeValue = param.getValue();
		if (nodeValue instanceof Variable) { // 常量节点：值为null即为空表达式
			Variable v = (Variable) nodeValue;
			if (VariableType.CONSTANT == v.getType()) {
				return v.getValue() == null;
			} else {
				return false;
			}
		}
		if (nodeValue instanceof Root) { // 只有一个子节点的根节点：检查该子节点
			if (param.getNumberOfChildren() == 1) {
				return isNullExp(param.getChild(0));
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * Runs every child of the node in order with the engine's interpreter and discards the
	 * results, so only the children's side effects remain.
	 */
	public static void traverseNodeChildren(IEngineContext ctx, INode node) {
		IInterpreter interpreter = ctx.getEngine().getInterpreter();
		for (int i = 0, limit = node.getNumberOfChildren(); i < limit; i++) {
			node.getChild(i).run(ctx, interpreter);
		}
	}

	/**
	 * Builds the node argument array with the left node first when present: limit 2 with a left
	 * node gives [left, child0, child1], length 3. No node is run here.
	 */
	protected static INode[] packAstArgs(int limit, INode node, INode leftNode) {
		int start = 0;
		INode[] params = leftNode == null ? new INode[limit]
				: new INode[limit + 1];
		if (leftNode != null) {
			start = 1;
			params[0] = leftNode;
		}

		for (int i = 0; i < limit; i++) {
			params[start + i] = node.getChild(i);
		}

		return params;
	}

	/**
	 * Evaluates the left node first, then children 0 to limit-1 in order, storing the results in
	 * the same positions packAstArgs would use. Each node runs once per call.
	 */
	protected static Object[] packValueArgs(int limit, IEngineContext ctx,
			INode node, INode leftNode) {
		IInterpreter interpreter = ctx.getEngine().getInterpreter();
		int start = 0;
		if (leftNode != null) {
			start = 1;
		}
		Object[] params = new Object[start + limit];

		if (start == 1) {
			params[0] = leftNode.run(ctx, interpreter);
		}

		Object value = null;
		for (int i = 0; i < limit; i++) {
			value = node.getChild(i).run(ctx, interpreter);
			params[start + i] = value;
		}

		return params;
	}

	/**
	 * Array-only form of the chain walk: every function receives a packed array, built at most
	 * once for each shape and reused for later entries. Returns null only when the invocation has
	 * no function entry; otherwise the last entry either returns or throws.
	 */
	public static Object handleMethodInvocation2(IEngineContext ctx,
			MethodInvocation methodInvocation, INode node, INode leftNode) {
		FunctionEntry functionEntry = methodInvocation.getFunctionEntry();
		INode[] params = null;
		int limit = node.getNumberOfChildren();
		Object[] valueArgs = null;
		FunctionEntry nextEntry;
		IFunction function;

		while (functionEntry != null) {
			nextEntry = functionEntry.getNext();
			function = functionEntry.getFunction();
			if (function instanceof IASTFunction) {
				IASTFunction astFunction = (IASTFunction) function;
				// 打包抽象语法树节点依赖的参数
				if (params == null) {
					params = packAstArgs(limit, node, leftNode);
				}
				if (nextEntry == null) {
					return astFunction.run(ctx, params);
				} else {
					try {
						return astFunction.run(ctx, params);
					} catch (UnsupportedArgumentException e) {
					}
				}
			} else {
				IValueFunction valueFunction = (IValueFunction) function;
				if (valueArgs == null) {
					valueArgs = packValueArgs(limit, ctx, node, leftNode);
				}
				if (nextEntry == null) {
					return valueFunction.run(valueArgs);
				} else {
					try {
						return valueFunction.run(valueArgs);
					} catch (UnsupportedArgumentException e) {
					}
				}
			}
			functionEntry = nextEntry;
		}

		return null;
	}

	/*
	 * 沿函数链依次尝试调用，函数抛出UnsupportedArgumentException时尝试下一个函数，
	 * 最后一个函数的异常直接抛出。参数个数为0到2时直接传参，避免打包成数组。
	 * 子节点（或其求值结果）只计算一次，在各函数之间复用。
	 */
	public static Object handleMethodInvocation(IEngineContext ctx,
			MethodInvocation methodInvocation, INode node, INode leftNode) {
		IInterpreter interpreter = ctx.getEngine().getInterpreter();
		FunctionEntry functionEntry = methodInvocation.getFunctionEntry();
		INode[] params = null;
		int limit = node.getNumberOfChildren();
		// Two independent caches: child0 and child1 hold fetched nodes for AST functions, while
		// value0, value1 and lvalue hold evaluated results for value functions. Each cache is
		// guarded by its own pending flag.
		boolean childNodesPending = true;
		INode child0 = null;
		INode child1 = null;
		boolean childValuesPending = true;
		Object value0 = null;
		Object value1 = null;
		Object lvalue = null;
		// params and valueArgs serve limits above 2 and, like the single-value caches, are built
		// on first need.
		Object[] valueArgs = null;
		FunctionEntry nextEntry;
		IFunction function;

		// The loop ends without returning only when the invocation starts with no function entry,
		// and in that case the method returns null.
		while (functionEntry != null) {
			nextEntry = functionEntry.getNext();
			function = functionEntry.getFunction();
			if (function instanceof IASTFunction) {
				IASTFunction astFunction = (IASTFunction) function;

				// The left node's presence and the limit together pick the run overload: limit 2
				// without a left node calls run(ctx, child0, child1), and with a left node calls
				// run(ctx, leftNode, child0, child1).
				if (leftNode == null) { // 无左操作数
					if (limit == 2) {
						// childNodesPending makes sure the child nodes are fetched once, even when
						// several AST functions in the chain are tried. limit does not change inside
						// the loop, so one flag serves every branch.
						if (childNodesPending) { 
							child0 = node.getChild(0);
							child1 = node.getChild(1);
							childNodesPending = false;
						}
						// Only UnsupportedArgumentException is swallowed for earlier entries; any
						// other exception from them stops the chain and propagates.
						if (nextEntry == null) {
							return astFunction.run(ctx, child0, child1);
						} else {
							try {
								return astFunction.run(ctx, child0, child1);
							} catch (UnsupportedArgumentException e) {
							}
						}
					} else if (limit == 1) {
						if (childNodesPending) { 
							child0 = node.getChild(0);
							childNodesPending = false;
						}
						if (nextEntry == null) {
							return astFunction.run(ctx, child0);
						} else {
							try {
								return astFunction.run(ctx, child0);
							} catch (UnsupportedArgumentException ex) {
							}
						}
					} else if (limit == 0) { 
						// With no children there is nothing to fetch or cache, and the function
						// gets only the context.
						if (nextEntry == null) {
							return astFunction.run(ctx);
						} else {
							try {
								return astFunction.run(ctx);
							} catch (UnsupportedArgumentException ex) {
							}
						}
					} else {
						// With more than two children, the packed array is built once and handed
						// to every AST function that is tried; for four children without a left
						// node it has length 4.
						if (params == null) {
							params = packAstArgs(limit, node, leftNode);
						}
						if (nextEntry == null) {
							return astFunction.run(ctx, params);
						} else {
							try {
								return astFunction.run(ctx, params);
							} catch (UnsupportedArgumentException e) {
							}
						}
					}
				} else { // 有左操作数
					if (limit == 2) {
						if (childNodesPending) { 
							child0 = node.getChild(0);
							child1 = node.getChild(1);
							childNodesPending = false;
						}
						if (nextEntry == null) {
							return astFunction.run(ctx, leftNode, child0, child1);
						} else {
							try {
								return astFunction.run(ctx, leftNode, child0, child1);
							} catch (UnsupportedArgumentException e) {
							}
						}
					} else if (limit == 1) {
						if (childNodesPending) { 
							child0 = node.getChild(0);
							childNodesPending = false;
						}
						if (nextEntry == null) {
							return astFunction.run(ctx, leftNode, child0);
						} else {
							try {
								return astFunction.run(ctx, leftNode, child0);
							} catch (UnsupportedArgumentException ex) {
							}
						}
					} else if (limit == 0) { 
						// limit 0 with a left node still passes one node argument, run(ctx,
						// leftNode).
						if (nextEntry == null) {
							return astFunction.run(ctx, leftNode);
						} else {
							try {
								return astFunction.run(ctx, leftNode);
							} catch (UnsupportedArgumentException ex) {
							}
						}
					} else {
						if (params == null) {
							params = packAstArgs(limit, node, leftNode);
						}
						if (nextEntry == null) {
							return astFunction.run(ctx, params);
						} else {
							try {
								return astFunction.run(ctx, params);
							} catch (UnsupportedArgumentException e) {
							}
						}
					}
				}
			} else {
				// Any function that is not an IASTFunction is treated as an IValueFunction; a
				// function of another type would fail this cast with ClassCastException.
				IValueFunction valueFunction = (IValueFunction) function;
				// Value functions get evaluated results. childValuesPending makes each child run
				// at most once, however many value functions reject.
				if (leftNode == null) {
					if (limit == 2) {
						// childValuesPending is separate from childNodesPending, so an AST function
						// that rejects does not trigger evaluation. If that function ran a child
						// itself before rejecting, a later value function evaluates that child again.
						if (childValuesPending) { 
							value0 = node.getChild(0).run(ctx, interpreter);
							value1 = node.getChild(1).run(ctx, interpreter);
							childValuesPending = false;
						}
						if (nextEntry == null) {
							return valueFunction.run(value0, value1);
						} else {
							try {
								return valueFunction.run(value0, value1);
							} catch (UnsupportedArgumentException e) {
							}
						}
					} else if (limit == 1) {
						if (childValuesPending) { 
							value0 = node.getChild(0).run(ctx, interpreter);
							childValuesPending = false;
						}
						if (nextEntry == null) {
							return valueFunction.run(value0);
						} else {
							try {
								return valueFunction.run(value0);
							} catch (UnsupportedArgumentException ex) {
							}
						}
					} else if (limit == 0) { // 无参数
						// No arguments at all: nothing is evaluated, so the value cache is not
						// needed.
						if (nextEntry == null) {
							return valueFunction.run();
						} else {
							try {
								return valueFunction.run();
							} catch (UnsupportedArgumentException ex) {
							}
						}
					} else {
						// For more than two children, every child is evaluated once into
						// valueArgs; null is passed as the left node because this branch has none.
						if (valueArgs == null) {
							valueArgs = packValueArgs(limit, ctx, node, null);
						}
						if (nextEntry == null) {
							return valueFunction.run(valueArgs);
						} else {
							try {
								return valueFunction.run(valueArgs);
							} catch (UnsupportedArgumentException e) {
							}
						}
					}
				} else {
					if (limit == 2) {
						if (childValuesPending) { 
							// Evaluation order is the left node, then child 0, then child 1, so
							// side effects in the left operand happen first.
							lvalue = leftNode.run(ctx, interpreter);
							value0 = node.getChild(0).run(ctx, interpreter);
							value1 = node.getChild(1).run(ctx, interpreter);
							childValuesPending = false;
						}
						if (nextEntry == null) {
							return valueFunction.run(lvalue, value0, value1);
						} else {
							try {
								return valueFunction.run(lvalue, value0, value1);
							} catch (UnsupportedArgumentException e) {
							}
						}
					} else if (limit == 1) {
						if (childValuesPending) { 
							lvalue = leftNode.run(ctx, interpreter);
							value0 = node.getChild(0).run(ctx, interpreter);
							childValuesPending = false;
						}
						if (nextEntry == null) {
							return valueFunction.run(lvalue, value0);
						} else {
							try {
								return valueFunction.run(lvalue, value0);
							} catch (UnsupportedArgumentException ex) {
							}
						}
					} else if (limit == 0) { 
						// Even with no children, the left node is evaluated once, and its value is
						// the single argument.
						if (childValuesPending) { 
							lvalue = leftNode.run(ctx, interpreter);
							childValuesPending = false;
						}
						if (nextEntry == null) {
							return valueFunction.run(lvalue);
						} else {
							try {
								return valueFunction.run(lvalue);
							} catch (UnsupportedArgumentException ex) {
							}
						}
					} else {
						if (valueArgs == null) {
							// valueArgs holds the left value at index 0, followed by the
							// children's values: three children give an array of length 4.
							valueArgs = packValueArgs(limit, ctx, node, leftNode);
						}
						if (nextEntry == null) {
							return valueFunction.run(valueArgs);
						} else {
							try {
								return valueFunction.run(valueArgs);
							} catch (UnsupportedArgumentException e) {
							}
						}
					}
				}
			}
			functionEntry = nextEntry;
		}
		return null;
	}
}
