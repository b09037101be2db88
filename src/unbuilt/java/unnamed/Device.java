/*
 * Immutable value object for device details: architecture, model, core count, RAM, disk space,
 * simulator flag, state, manufacturer and model class. Equality, hashing and the string form all
 * cover the same nine fields.
 */
package unnamed;

public final class Device extends DeviceBase {
    public final int arch;
    public final String model;
    public final int cores;
    public final long ram;
    public final long diskSpace;
    public final boolean simulator;
    public final int state;
    public final String manufacturer;
    public final String modelClass;

    public Device(int arch, String model, int cores, long ram, long diskSpace, boolean simulator, int state, String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof DeviceBase)) {
            return false;
        } else {
            Device device = (Device) (DeviceBase) obj;
            // All nine fields must match: the strings are compared with equals and the other
            // fields with ==.
            if (this.arch == device.arch && this.model.equals(device.model) && this.cores == device.cores && this.ram == device.ram && this.diskSpace == device.diskSpace && this.simulator == device.simulator && this.state == device.state && this.manufacturer.equals(device.manufacturer) && this.modelClass.equals(device.modelClass)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from arch ^ 1000003, then for each later field multiplies by 1000003 and XORs
        // that field in, in declaration order. Longs are folded to an int by XORing their high and
        // low halves, and the boolean contributes 1231 or 1237. Because only the fields that
        // equals compares are used, equal devices get equal hashes.
        return (((((((((this.arch ^ 1000003) * 1000003 ^ this.model.hashCode()) * 1000003 ^ this.cores) * 1000003 ^ (int) (this.ram ^ (this.ram >>> 32))) * 1000003 ^ (int) ((this.diskSpace >>> 32) ^ this.diskSpace)) * 1000003) ^ (this.simulator ? 1231 : 1237)) * 1000003 ^ this.state) * 1000003 ^ this.manufacturer.hashCode()) * 1000003 ^ this.modelClass.hashCode();
    }

    @Override
    public final String toString() {
        // Builds "Device{arch=…, model=…, …, modelClass=…}". The final value and the closing brace
        // are handed to FragmentCompositeMap.croissant, which returns the finished string.
        StringBuilder stringBuilder = new StringBuilder("Device{arch=");
        stringBuilder.append(this.arch);
        stringBuilder.append(", model=");
        stringBuilder.append(this.model);
        stringBuilder.append(", cores=");
        stringBuilder.append(this.cores);
        stringBuilder.append(", ram=");
        stringBuilder.append(this.ram);
        stringBuilder.append(", diskSpace=");
        stringBuilder.append(this.diskSpace);
        stringBuilder.append(", simulator=");
        stringBuilder.append(this.simulator);
        stringBuilder.append(", state=");
        stringBuilder.append(this.state);
        stringBuilder.append(", manufacturer=");
        stringBuilder.append(this.manufacturer);
        stringBuilder.append(", modelClass=");
        return FragmentCompositeMap.croissant(stringBuilder, this.modelClass, "}");
    }
}
