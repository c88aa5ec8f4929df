/*
 * Stand-in for the native recognition library (part 1 of 2): a Java agent. The library's
 * native code can't be had, so this agent gives every native method of each class under
 * com/microblink a body that calls the Java engine NativeEngine, and turns System.loadLibrary and
 * Runtime.loadLibrary calls in those classes into no-ops. It recognizes nothing.
 * Built by the pom into target/<artifact>-agent.jar; loaded with -javaagent (Surefire's argLine,
 * and every start). Uses the ASM that Robolectric brings, which is on the class path.
 */
package nativestub;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Rewrites the native methods of com/microblink classes to call
 * {@code NativeEngine.invoke(Class owner, String name, String descriptor, Object[] args)}.
 */
public final class NativeAgent implements ClassFileTransformer {

    private static final String PREFIX = "com/microblink/";
    private static final String ENGINE = "nativestub/NativeEngine";
    private static final String INVOKE_DESC =
            "(Ljava/lang/Class;Ljava/lang/String;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;";

    public static void premain(String args, Instrumentation instrumentation) {
        instrumentation.addTransformer(new NativeAgent());
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined,
                            ProtectionDomain domain, byte[] bytes) {
        if (className == null || !className.startsWith(PREFIX)) {
            return null;
        }
        try {
            ClassReader reader = new ClassReader(bytes);
            ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
            Rewriter rewriter = new Rewriter(writer);
            reader.accept(rewriter, 0);
            return rewriter.changed ? writer.toByteArray() : null;
        } catch (RuntimeException e) {
            // a transformer's exception is otherwise dropped silently by the JVM
            e.printStackTrace();
            throw e;
        }
    }

    private static final class Rewriter extends ClassVisitor {
        private String owner;
        boolean changed;

        Rewriter(ClassVisitor next) {
            super(Opcodes.ASM9, next);
        }

        @Override
        public void visit(int version, int access, String name, String signature, String superName,
                          String[] interfaces) {
            owner = name;
            super.visit(version, access, name, signature, superName, interfaces);
        }

        @Override
        public MethodVisitor visitMethod(int access, String name, String descriptor, String signature,
                                         String[] exceptions) {
            if ((access & Opcodes.ACC_NATIVE) == 0) {
                return new LoadLibraryRemover(super.visitMethod(access, name, descriptor, signature, exceptions));
            }
            changed = true;
            MethodVisitor mv = super.visitMethod(access & ~Opcodes.ACC_NATIVE, name, descriptor, signature, exceptions);
            writeBody(mv, (access & Opcodes.ACC_STATIC) != 0, name, descriptor);
            return null;
        }

        private void writeBody(MethodVisitor mv, boolean isStatic, String name, String descriptor) {
            Type[] params = Type.getArgumentTypes(descriptor);
            Type ret = Type.getReturnType(descriptor);
            mv.visitCode();
            mv.visitLdcInsn(Type.getObjectType(owner));
            mv.visitLdcInsn(name);
            mv.visitLdcInsn(descriptor);
            mv.visitLdcInsn(params.length);
            mv.visitTypeInsn(Opcodes.ANEWARRAY, "java/lang/Object");
            int slot = isStatic ? 0 : 1;
            for (int i = 0; i < params.length; i++) {
                mv.visitInsn(Opcodes.DUP);
                mv.visitLdcInsn(i);
                mv.visitVarInsn(params[i].getOpcode(Opcodes.ILOAD), slot);
                box(mv, params[i]);
                mv.visitInsn(Opcodes.AASTORE);
                slot += params[i].getSize();
            }
            mv.visitMethodInsn(Opcodes.INVOKESTATIC, ENGINE, "invoke", INVOKE_DESC, false);
            unbox(mv, ret);
            mv.visitInsn(ret.getOpcode(Opcodes.IRETURN));
            mv.visitMaxs(0, 0);
            mv.visitEnd();
        }

        private static void box(MethodVisitor mv, Type t) {
            String wrapper = wrapper(t);
            if (wrapper != null) {
                mv.visitMethodInsn(Opcodes.INVOKESTATIC, wrapper, "valueOf",
                        "(" + t.getDescriptor() + ")L" + wrapper + ";", false);
            }
        }

        private static void unbox(MethodVisitor mv, Type t) {
            if (t.getSort() == Type.VOID) {
                mv.visitInsn(Opcodes.POP);
                return;
            }
            String wrapper = wrapper(t);
            if (wrapper == null) {
                mv.visitTypeInsn(Opcodes.CHECKCAST, t.getInternalName());
                return;
            }
            mv.visitTypeInsn(Opcodes.CHECKCAST, wrapper);
            mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL, wrapper, t.getClassName() + "Value",
                    "()" + t.getDescriptor(), false);
        }

        private static String wrapper(Type t) {
            switch (t.getSort()) {
                case Type.BOOLEAN: return "java/lang/Boolean";
                case Type.BYTE: return "java/lang/Byte";
                case Type.CHAR: return "java/lang/Character";
                case Type.SHORT: return "java/lang/Short";
                case Type.INT: return "java/lang/Integer";
                case Type.LONG: return "java/lang/Long";
                case Type.FLOAT: return "java/lang/Float";
                case Type.DOUBLE: return "java/lang/Double";
                default: return null;
            }
        }

        /** Drops System.loadLibrary(String) and Runtime.loadLibrary(String) calls, with their arguments. */
        private final class LoadLibraryRemover extends MethodVisitor {
            LoadLibraryRemover(MethodVisitor next) {
                super(Opcodes.ASM9, next);
            }

            @Override
            public void visitMethodInsn(int opcode, String callOwner, String name, String descriptor,
                                        boolean isInterface) {
                if (name.equals("loadLibrary") && descriptor.equals("(Ljava/lang/String;)V")) {
                    if (opcode == Opcodes.INVOKESTATIC && callOwner.equals("java/lang/System")) {
                        changed = true;
                        // System.loadLibrary would load the named native library; here the call is
                        // dropped, and POP discards the library name that the call would have
                        // taken off the stack, so the stack stays balanced.
                        super.visitInsn(Opcodes.POP);
                        return;
                    }
                    if (opcode == Opcodes.INVOKEVIRTUAL && callOwner.equals("java/lang/Runtime")) {
                        changed = true;
                        // Runtime.loadLibrary would load the library; here nothing is loaded, and
                        // POP2 drops both values that the call would have taken, the Runtime
                        // receiver and the library name, which are each one-slot references.
                        super.visitInsn(Opcodes.POP2);
                        return;
                    }
                }
                super.visitMethodInsn(opcode, callOwner, name, descriptor, isInterface);
            }
        }
    }
}
