/*
 * Collects what is shown for one room: its status, properties, owner, phone and size as text, a
 * year's fee totals, a list of monthly totals, and counts with details of complaints and repairs.
 * Money values are doubles in the nested total types, while the top-level room data stays text.
 * Repairs reuse the complaint shape by subclassing it, so both expose a total and a list of detail
 * rows. Nothing is computed here; every total and count is stored as received.
 */
package info.jalnoria.taurus.entity.chargecode;

import java.util.List;

/** A room's owner, this year's fee totals, half-year monthly totals, complaints and repairs. */
public class RoomDetailEntity {
    private String roomStatus;
    private String roomProperties;
    private String ownerName;
    private String phone;
    /**
     * roomSize is a String, not a number, so any area arithmetic must parse it first.
     */
    private String roomSize;
    private YearTotalDTO yearTotal;
    private ComplainsDTO complains;
    private RepairsDTO repairs;
    /**
     * The list is returned as stored and is null until set. Its length is not fixed here, so
     * callers that index into it must check size() first.
     */
    private List<HalfYearTotalsDTO> halfYearTotals;

    public String getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getRoomProperties() {
        return roomProperties;
    }

    public void setRoomProperties(String roomProperties) {
        this.roomProperties = roomProperties;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRoomSize() {
        return roomSize;
    }

    public void setRoomSize(String roomSize) {
        this.roomSize = roomSize;
    }

    public YearTotalDTO getYearTotal() {
        return yearTotal;
    }

    public void setYearTotal(YearTotalDTO yearTotal) {
        this.yearTotal = yearTotal;
    }

    public ComplainsDTO getComplains() {
        return complains;
    }

    public void setComplains(ComplainsDTO complains) {
        this.complains = complains;
    }

    public RepairsDTO getRepairs() {
        return repairs;
    }

    /**
     * Accepts only a RepairsDTO. Because RepairsDTO extends ComplainsDTO, the same object could
     * also be passed to setComplains, and then both fields would share one instance whose changes
     * show through both.
     */
    public void setRepairs(RepairsDTO repairs) {
        this.repairs = repairs;
    }

    public List<HalfYearTotalsDTO> getHalfYearTotals() {
        return halfYearTotals;
    }

    public void setHalfYearTotals(List<HalfYearTotalsDTO> halfYearTotals) {
        this.halfYearTotals = halfYearTotals;
    }

    public static class YearTotalDTO {
        /**
         * yearTotalAmount is stored, not summed from the four fee fields, so it can disagree with
         * them. In double arithmetic, 0.1 plus 0.2 gives 0.30000000000000004, so compare sums with
         * a tolerance or round them before display.
         */
        private double yearTotalAmount;
        private double propertyCosts;
        private double electricityBill;
        private double waterBill;
        private double parkingFee;

        public double getYearTotalAmount() {
            return yearTotalAmount;
        }

        public void setYearTotalAmount(double yearTotalAmount) {
            this.yearTotalAmount = yearTotalAmount;
        }

        public double getPropertyCosts() {
            return propertyCosts;
        }

        public void setPropertyCosts(double propertyCosts) {
            this.propertyCosts = propertyCosts;
        }

        public double getElectricityBill() {
            return electricityBill;
        }

        public void setElectricityBill(double electricityBill) {
            this.electricityBill = electricityBill;
        }

        public double getWaterBill() {
            return waterBill;
        }

        public void setWaterBill(double waterBill) {
            this.waterBill = waterBill;
        }

        public double getParkingFee() {
            return parkingFee;
        }

        public void setParkingFee(double parkingFee) {
            this.parkingFee = parkingFee;
        }
    }

    public static class HalfYearTotalsDTO {
        /**
         * month is text with no format enforced here. This type has no total field, so a month's
         * total is the sum of its four fees, for example 100 + 50 + 30 + 20 = 200.
         */
        private String month;
        private double propertyCosts;
        private double electricityBill;
        private double waterBill;
        private double parkingFee;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public double getPropertyCosts() {
            return propertyCosts;
        }

        public void setPropertyCosts(double propertyCosts) {
            this.propertyCosts = propertyCosts;
        }

        public double getElectricityBill() {
            return electricityBill;
        }

        public void setElectricityBill(double electricityBill) {
            this.electricityBill = electricityBill;
        }

        public double getWaterBill() {
            return waterBill;
        }

        public void setWaterBill(double waterBill) {
            this.waterBill = waterBill;
        }

        public double getParkingFee() {
            return parkingFee;
        }

        public void setParkingFee(double parkingFee) {
            this.parkingFee = parkingFee;
        }
    }

    public static class ComplainsDTO {
        /**
         * total is a stored count, separate from details.size(), and nothing keeps the two equal.
         * A total of 12 may come with fewer detail rows.
         */
        private int total;
        private List<DetailsDTO> details;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DetailsDTO> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsDTO> details) {
            this.details = details;
        }

        /**
         * Nested inside ComplainsDTO, so repairs inherit this same row type: a repair's details
         * are a List<ComplainsDTO.DetailsDTO>, with date and status as text.
         */
        public static class DetailsDTO {
            private String id;
            private String description;
            private String date;
            private String status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }

    /** 报修：与投诉同样的总数与明细 */
    public static class RepairsDTO extends ComplainsDTO {
    }
}
