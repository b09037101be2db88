package com.google.firebase.perf.plugin.instrumentation.network;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Writes the instrumented form of a matched network call. Either the call is replaced by a static
 * call that takes the receiver and the call's arguments and returns what the call returned, or
 * (when {@code wrapsResult}) the call is kept and its result is handed to a static {@code
 * (Object)Object} method whose result is cast back to the call's return type.
 */
public class NetworkObjectInstrumentationFactory {
  private final String owner;
  private final String methodName;
  private final String methodDesc;
  private final boolean wrapsResult;

  public NetworkObjectInstrumentationFactory(
      String owner, String methodName, String methodDesc, boolean wrapsResult) {
    this.owner = owner;
    this.methodName = methodName;
    this.methodDesc = methodDesc;
    this.wrapsResult = wrapsResult;
  }

  /** Emits, into {@code mv}, the instrumented call in place of {@code callOwner.callName}. */
  public void instrumentCall(
      MethodVisitor mv,
      int opcode,
      String callOwner,
      String callName,
      String callDesc,
      boolean isInterface) {
    if (wrapsResult) {
      mv.visitMethodInsn(opcode, callOwner, callName, callDesc, isInterface);
      mv.visitMethodInsn(Opcodes.INVOKESTATIC, owner, methodName, methodDesc, false);
      mv.visitTypeInsn(Opcodes.CHECKCAST, Type.getReturnType(callDesc).getInternalName());
    } else {
      mv.visitMethodInsn(Opcodes.INVOKESTATIC, owner, methodName, methodDesc, false);
    }
  }
}
