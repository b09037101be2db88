/*
 * A ClassVisitor that hands every method to a MethodAdapter. ASM visits a method's annotations
 * before its code, so the trace decision and trace name are settled before AdviceAdapter calls
 * onMethodEnter. Matching virtual and interface calls are handed to the config's factory, which
 * writes the replacement back into the same adapter. A shared flag records whether either kind of
 * rewrite happened, so the caller can keep the original bytes when nothing changed.
 */
package com.google.firebase.perf.plugin.instrumentation;

import com.google.firebase.perf.plugin.instrumentation.annotation.AnnotatedMethodInstrumentationConfig;
import com.google.firebase.perf.plugin.instrumentation.network.NetworkObjectInstrumentationFactory;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.AdviceAdapter;

/**
 * Rewrites a class as its {@link InstrumentationConfigBase} asks: a method carrying a trace
 * annotation starts a trace on entry and stops it on every return and throw; a network call the
 * config names is replaced by the instrumented call the config gives.
 */
public class InstrumentationVisitor extends ClassVisitor {
  private final InstrumentationConfigBase config;
  /**
   * Set in visit, which ASM calls before any visitMethod, so default trace names can use it.
   */
  private String className;
  private boolean instrumented;

  public InstrumentationVisitor(int api, ClassVisitor next, InstrumentationConfigBase config) {
    super(api, next);
    this.config = config;
  }

  @Override
  public void visit(
      int version,
      int access,
      String name,
      String signature,
      String superName,
      String[] interfaces) {
    this.className = name;
    super.visit(version, access, name, signature, superName, interfaces);
  }

  /** Whether anything in the visited class was rewritten. */
  public boolean isInstrumented() {
    return instrumented;
  }

  @Override
  public MethodVisitor visitMethod(
      int access, String name, String descriptor, String signature, String[] exceptions) {
    MethodVisitor next = super.visitMethod(access, name, descriptor, signature, exceptions);
    // A null from downstream means a later visitor dropped the method; returning null keeps it
    // dropped.
    return next == null ? null : new MethodAdapter(api, next, access, name, descriptor);
  }

  private final class MethodAdapter extends AdviceAdapter {
    private AnnotatedMethodInstrumentationConfig traceConfig;
    private String traceName;
    /**
     * True by default, so the trace is skipped only when the annotation explicitly sets enabled to
     * false.
     */
    private boolean traceEnabled = true;
    private int traceLocal;
    /**
     * True while this adapter writes its own calls, so visitMethodInsn passes them through without
     * matching them against the network rules.
     */
    private boolean emitting;

    MethodAdapter(int api, MethodVisitor next, int access, String name, String descriptor) {
      super(api, next, access, name, descriptor);
    }

    @Override
    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
      AnnotationVisitor next = super.visitAnnotation(descriptor, visible);
      AnnotatedMethodInstrumentationConfig annotated = config.getAnnotatedMethodConfig(descriptor);
      if (annotated == null) {
        return next;
      }
      // For class com/example/Feed and method load, the default name is "com.example.Feed.load".
      traceConfig = annotated;
      // The trace is named by the annotation's "name" value, else after the method.
      traceName = Type.getObjectType(className).getClassName() + "." + getName();
      // Each element is forwarded through super.visit, so the annotation is still written to the
      // output class.
      return new AnnotationVisitor(api, next) {
        @Override
        public void visit(String name, Object value) {
          if ("name".equals(name)) {
            traceName = (String) value;
          } else if ("enabled".equals(name)) {
            // The cast works because ASM delivers boolean annotation values boxed as Boolean.
            traceEnabled = (Boolean) value;
          }
          super.visit(name, value);
        }
      };
    }

    private boolean traced() {
      return traceConfig != null && traceEnabled;
    }

    @Override
    protected void onMethodEnter() {
      if (!traced()) {
        return;
      }
      instrumented = true;
      // The local gets the start method's return type, so its slot size and the frames match the
      // trace object.
      Type traceType = Type.getReturnType(traceConfig.getStartMethodDesc());
      visitLdcInsn(traceName);
      visitMethodInsn(
          Opcodes.INVOKESTATIC,
          traceConfig.getStartOwner(),
          traceConfig.getStartMethodName(),
          traceConfig.getStartMethodDesc(),
          false);
      // newLocal takes a slot after the method's own locals; storeLocal pops the trace returned by
      // the start call into it.
      traceLocal = newLocal(traceType);
      storeLocal(traceLocal);
    }

    @Override
    protected void onMethodExit(int opcode) {
      if (!traced()) {
        return;
      }
      loadLocal(traceLocal);
      // The stop call is an INVOKEVIRTUAL too, so without this flag it would be checked against
      // the network rules.
      emitting = true;
      visitMethodInsn(
          Opcodes.INVOKEVIRTUAL,
          Type.getReturnType(traceConfig.getStartMethodDesc()).getInternalName(),
          traceConfig.getStopMethodName(),
          traceConfig.getStopMethodDesc(),
          false);
      emitting = false;
    }

    @Override
    public void visitMethodInsn(
        int opcode, String owner, String name, String descriptor, boolean isInterface) {
      // Static and special invocations, such as constructors and super calls, are never rewritten.
      if (!emitting && (opcode == Opcodes.INVOKEVIRTUAL || opcode == Opcodes.INVOKEINTERFACE)) {
        NetworkObjectInstrumentationFactory factory =
            config.getNetworkObjectInstrumentationFactory(owner, name, descriptor);
        if (factory != null) {
          // The factory's own instructions pass through here too; they are not matched again.
          instrumented = true;
          // The factory may emit the original call again, as in the result-wrapping case, and this
          // flag keeps it from being rewritten a second time.
          emitting = true;
          factory.instrumentCall(this, opcode, owner, name, descriptor, isInterface);
          emitting = false;
          return;
        }
      }
      // Calls that are not matched, and calls the adapter emits itself, reach the next visitor
      // unchanged.
      super.visitMethodInsn(opcode, owner, name, descriptor, isInterface);
    }
  }
}
