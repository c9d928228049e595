/*
 * Checks that the client's generated protobuf classes write and read back every field: pings,
 * streamer links, channel ratings, firmware updates, user channel lists, vouchers and private
 * stream sources. Each test builds a message, passes it to roundTrip, and then asserts the getters
 * of the copy that roundTrip decodes. roundTrip checks the written bytes in three ways before the
 * class's own parser reads them. It reads them with the embedded schema, it re-encodes them, and
 * it prints the message as text and parses that text back. wire produces the bytes for fields that
 * have no setter, and they are merged into a builder before the remaining fields are set. The
 * tests share no state, so they can run in any order.
 */
package com.ua.obvalin.tv_client.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.Message;
import com.google.protobuf.TextFormat;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Each message is built through its own builder, written with toByteArray() and read back with its
 * own parseFrom. The written bytes are also read with the message's embedded schema, which must know
 * every field in them. Fields the builders have no setter for (the app only receives them) reach the
 * builder as wire bytes encoded from that schema, the way the other side would send them.
 */
public class ProtoMessagesTest {

    /**
     * The generated parseFrom methods throw the checked InvalidProtocolBufferException, so a
     * method reference to them needs a functional interface whose method may throw.
     */
    interface Decoder<T> {
        T parseFrom(byte[] data) throws Exception;
    }

    /**
     * Returns the copy decoded by the class's parser, so the caller's assertions test decoding and
     * not just the builder it started from.
     */
    private static <T extends Message> T roundTrip(T message, Decoder<T> decoder) throws Exception {
        byte[] data = message.toByteArray();
        // The messages' own getDescriptorForType() goes through the reflective accessor table; their builders' does not.
        DynamicMessage bySchema = DynamicMessage.parseFrom(message.newBuilderForType().getDescriptorForType(), data);
        // A field number that the schema does not know would land in the unknown-field set, so
        // this fails when the class writes a field its descriptor lacks.
        assertNoUnknownFields(bySchema);
        // Re-encoding the schema-read copy must give the same bytes. A field that the schema reads
        // with another wire type or value would otherwise pass unnoticed, because both sides write
        // fields in field-number order.
        assertArrayEquals(data, bySchema.toByteArray());
        assertTextRoundTrip(message);
        // The class's own parser runs only after the schema checks have passed.
        return decoder.parseFrom(data);
    }

    /** toString reads the message and the text parser sets the builder's fields, both through the reflective accessor table. */
    private static void assertTextRoundTrip(Message message) throws Exception {
        // An empty builder of the same concrete type, so the parsed text is checked against the
        // generated class and not a dynamic one.
        Message.Builder builder = message.newBuilderForType();
        TextFormat.merge(message.toString(), builder);
        // Comparing encoded bytes shows that every field survived the print and the parse,
        // including values that are present but equal to their default.
        assertArrayEquals(message.toByteArray(), builder.build().toByteArray());
    }

    /**
     * Recurses into nested messages, because the top-level unknown-field set does not include the
     * unknown fields of submessages.
     */
    private static void assertNoUnknownFields(DynamicMessage message) {
        assertTrue(message.getUnknownFields().asMap().isEmpty());
        for (Object value : message.getAllFields().values()) {
            // A repeated field's value is a List of its elements, while a singular one is wrapped
            // in a one-item list, so one loop handles both.
            for (Object item : value instanceof List ? (List<?>) value : Arrays.asList(value)) {
                if (item instanceof DynamicMessage) {
                    assertNoUnknownFields((DynamicMessage) item);
                }
            }
        }
    }

    /** Name/value pairs encoded with the schema; enum values are given by number. */
    private static byte[] wire(Descriptors.Descriptor type, Object... fields) {
        // Builds the message with DynamicMessage, because the generated builders lack setters for
        // these fields. The result is raw bytes, which the caller merges into a generated builder.
        DynamicMessage.Builder builder = DynamicMessage.newBuilder(type);
        for (int i = 0; i < fields.length; i += 2) {
            // A name that the schema lacks gives null here, and the next line then throws, which
            // fails the test.
            Descriptors.FieldDescriptor field = type.findFieldByName((String) fields[i]);
            Object value = fields[i + 1];
            // DynamicMessage needs an EnumValueDescriptor for an enum field, so the given number
            // is looked up in the enum type. A repeated field takes the whole List given as its
            // value.
            builder.setField(field, field.getJavaType() == Descriptors.FieldDescriptor.JavaType.ENUM
                    ? field.getEnumType().findValueByNumber((Integer) value) : value);
        }
        // buildPartial skips the check for required fields, so a message holding only some fields
        // can still be encoded. The test's setters supply the rest after the merge.
        return builder.buildPartial().toByteArray();
    }

    @Test
    public void ping() throws Exception {
        // 300 needs a two-byte varint (0xAC 0x02), while 7 fits in one byte, so both varint
        // lengths are covered.
        Ping.PingRequest request = roundTrip(Ping.PingRequest.newBuilder().setSequence(300).build(),
                Ping.PingRequest::parseFrom);
        // Checks that presence survives decoding, not only the value.
        assertTrue(request.hasSequence());
        assertEquals(300, request.getSequence());
        Ping.PingResponse response = roundTrip(Ping.PingResponse.newBuilder().setSequence(7).build(),
                Ping.PingResponse::parseFrom);
        assertEquals(7, response.getSequence());
    }

    @Test
    public void httpStreamerLink() throws Exception {
        // The wire bytes are merged first and the setters then fill different fields, so neither
        // step overwrites the other. 1L << 40 does not fit in 32 bits, so it fails if valid_until
        // is written as a 32-bit field. 0xC0A80001 has its top bit set, so as a Java int it is
        // negative and must come back unchanged.
        HttpStreamerLinkOuterClass.HttpStreamerLink link = roundTrip(HttpStreamerLinkOuterClass.HttpStreamerLink.newBuilder()
                .mergeFrom(wire(HttpStreamerLinkOuterClass.HttpStreamerLink.getDescriptor(), "link", "http://streamer.example/1", "auth", "key"))
                .setFirstBatchSize(4).setValidUntil(1L << 40).setIp(0xC0A80001).build(),
                HttpStreamerLinkOuterClass.HttpStreamerLink::parseFrom);
        assertEquals("http://streamer.example/1", link.getLink());
        assertEquals("key", link.getAuth());
        assertEquals(4, link.getFirstBatchSize());
        assertEquals(1L << 40, link.getValidUntil());
        assertEquals(0xC0A80001, link.getIp());
    }

    @Test
    public void channelRating() throws Exception {
        // The repeated channels field is given as a List. 300 makes one element a multi-byte
        // varint.
        ChannelRatingOuterClass.GetChannelsRatingRequest request = roundTrip(ChannelRatingOuterClass.GetChannelsRatingRequest.newBuilder()
                .mergeFrom(wire(ChannelRatingOuterClass.GetChannelsRatingRequest.getDescriptor(), "auth", "tok", "channels", Arrays.asList(1, 300)))
                .setLimitCount(10).setCompanyId(2).build(),
                ChannelRatingOuterClass.GetChannelsRatingRequest::parseFrom);
        assertEquals("tok", request.getAuth());
        assertEquals(Arrays.asList(1, 300), request.getChannelsList());
        assertEquals(10, request.getLimitCount());
        assertEquals(2, request.getCompanyId());

        // Built with setters because ChannelRating has them. Only the response's repeated list
        // field has to go through wire.
        ChannelRatingOuterClass.ChannelRating rating = ChannelRatingOuterClass.ChannelRating.newBuilder()
                .setChannelId(15).setRating(4.5f).build();
        ChannelRatingOuterClass.GetChannelsRatingResponse response = roundTrip(ChannelRatingOuterClass.GetChannelsRatingResponse.newBuilder()
                .mergeFrom(wire(ChannelRatingOuterClass.GetChannelsRatingResponse.getDescriptor(), "list", Arrays.asList(rating)))
                .setStatus(ChannelRatingOuterClass.GetChannelsRatingResponse.ResponseStatus.NoAuth).build(),
                ChannelRatingOuterClass.GetChannelsRatingResponse::parseFrom);
        assertEquals(ChannelRatingOuterClass.GetChannelsRatingResponse.ResponseStatus.NoAuth, response.getStatus());
        assertEquals(1, response.getListCount());
        assertEquals(15, response.getList(0).getChannelId());
        // A delta of 0 is enough, because 4.5 is exact in a float and survives the 32-bit encoding
        // unchanged.
        assertEquals(4.5f, response.getList(0).getRating(), 0f);
    }

    @Test
    public void stbFirmware() throws Exception {
        // A single device message is merged into both firmware requests, so both requests' device
        // fields are checked with the same values.
        DevicesProto.DeviceInfo device = DevicesProto.DeviceInfo.newBuilder()
                .setMac("00:11:22:33:44:55").setUuid("u-1").setType(DevicesProto.DeviceType.DT_AndroidTV).build();
        StbFirmware.FirmwareUpdateRequest update = roundTrip(StbFirmware.FirmwareUpdateRequest.newBuilder()
                .mergeFrom(wire(StbFirmware.FirmwareUpdateRequest.getDescriptor(), "auth", "tok"))
                .mergeDevice(device).build(), StbFirmware.FirmwareUpdateRequest::parseFrom);
        assertEquals("tok", update.getAuth());
        assertEquals("00:11:22:33:44:55", update.getDevice().getMac());
        assertEquals("u-1", update.getDevice().getUuid());

        StbFirmware.FirmwareUpdateResponse updateResponse = roundTrip(StbFirmware.FirmwareUpdateResponse.newBuilder()
                .mergeFrom(wire(StbFirmware.FirmwareUpdateResponse.getDescriptor(),
                        "versionString", "2.1", "inf_url", "http://fw.example/a.inf", "img_url", "http://fw.example/a.img"))
                .setStatus(StbFirmware.FirmwareUpdateResponse.FirmwareUpdateResult.ForcedUpdate).build(),
                StbFirmware.FirmwareUpdateResponse::parseFrom);
        assertEquals(StbFirmware.FirmwareUpdateResponse.FirmwareUpdateResult.ForcedUpdate, updateResponse.getStatus());
        assertEquals("2.1", updateResponse.getVersionString());
        assertEquals("http://fw.example/a.inf", updateResponse.getInfUrl());
        assertEquals("http://fw.example/a.img", updateResponse.getImgUrl());

        StbFirmware.FirmwarePartsUrlRequest parts = roundTrip(StbFirmware.FirmwarePartsUrlRequest.newBuilder()
                .mergeFrom(wire(StbFirmware.FirmwarePartsUrlRequest.getDescriptor(), "auth", "tok"))
                .mergeDevice(device).build(), StbFirmware.FirmwarePartsUrlRequest::parseFrom);
        assertEquals("tok", parts.getAuth());
        assertEquals("u-1", parts.getDevice().getUuid());

        StbFirmware.FirmwarePartsUrlResponse partsResponse = roundTrip(StbFirmware.FirmwarePartsUrlResponse.newBuilder()
                .mergeFrom(wire(StbFirmware.FirmwarePartsUrlResponse.getDescriptor(), "url", "http://fw.example/parts"))
                .setStatus(StbFirmware.FirmwarePartsUrlResponse.FirmwarePartsUrlResult.NotFound).build(),
                StbFirmware.FirmwarePartsUrlResponse::parseFrom);
        assertEquals(StbFirmware.FirmwarePartsUrlResponse.FirmwarePartsUrlResult.NotFound, partsResponse.getStatus());
        assertEquals("http://fw.example/parts", partsResponse.getUrl());
    }

    @Test
    public void userChannels() throws Exception {
        // The list holds a small id, a multi-byte one and a negative one, which covers the varint
        // cases of a repeated integer field.
        UserChannels.UserChannelData data = UserChannels.UserChannelData.newBuilder()
                .addAllChannelId(Arrays.asList(5, 300, -1)).setEnabled(true).build();
        UserChannels.UserChannelRequest request = roundTrip(UserChannels.UserChannelRequest.newBuilder()
                .setAuth("tok").setUseShared(true).build(), UserChannels.UserChannelRequest::parseFrom);
        assertEquals("tok", request.getAuth());
        assertTrue(request.getUseShared());

        UserChannels.UserChannelResponse response = roundTrip(UserChannels.UserChannelResponse.newBuilder()
                .setResult(UserChannels.UserChannelResponse.Result.NoAuth).mergeData(data).build(),
                UserChannels.UserChannelResponse::parseFrom);
        assertEquals(UserChannels.UserChannelResponse.Result.NoAuth, response.getResult());
        assertEquals(Arrays.asList(5, 300, -1), response.getData().getChannelIdList());
        assertTrue(response.getData().getEnabled());

        UserChannels.SetUserChannelRequest set = roundTrip(UserChannels.SetUserChannelRequest.newBuilder()
                .setAuth("tok").setData(data).setUseShared(false).build(), UserChannels.SetUserChannelRequest::parseFrom);
        assertEquals("tok", set.getAuth());
        assertEquals(Arrays.asList(5, 300, -1), set.getData().getChannelIdList());
        // A false that was set explicitly must stay present after decoding, so it remains
        // distinguishable from a use_shared that was never set.
        assertTrue(set.hasUseShared());
        assertFalse(set.getUseShared());

        UserChannels.SetUserChannelResponse setResponse = roundTrip(UserChannels.SetUserChannelResponse.newBuilder()
                .setResult(UserChannels.SetUserChannelResponse.Result.NoAuth).build(),
                UserChannels.SetUserChannelResponse::parseFrom);
        assertEquals(UserChannels.SetUserChannelResponse.Result.NoAuth, setResponse.getResult());
    }

    @Test
    public void vouchers() throws Exception {
        VoucherProto.Voucher voucher = VoucherProto.Voucher.newBuilder().setCode("AB-12")
                .setActivationDate(1_700_000_000L).setExpirationDate(1_800_000_000L).setPackageId(9).build();
        VoucherProto.GetMyVouchersRequest request = roundTrip(VoucherProto.GetMyVouchersRequest.newBuilder()
                .setAuth("tok").build(), VoucherProto.GetMyVouchersRequest::parseFrom);
        assertEquals("tok", request.getAuth());

        // Vouchers is a repeated field without a setter, so the voucher built above goes in
        // through wire, and the status goes in with its setter afterwards.
        VoucherProto.GetMyVouchersResponse response = roundTrip(VoucherProto.GetMyVouchersResponse.newBuilder()
                .mergeFrom(wire(VoucherProto.GetMyVouchersResponse.getDescriptor(), "vouchers", Arrays.asList(voucher)))
                .setStatus(VoucherProto.GetMyVouchersResponse.Status.NoVouchersFound).build(),
                VoucherProto.GetMyVouchersResponse::parseFrom);
        assertEquals(VoucherProto.GetMyVouchersResponse.Status.NoVouchersFound, response.getStatus());
        assertEquals(1, response.getVouchersCount());
        // Every voucher field is compared, including the two 64-bit dates.
        VoucherProto.Voucher decoded = response.getVouchers(0);
        assertEquals("AB-12", decoded.getCode());
        assertEquals(1_700_000_000L, decoded.getActivationDate());
        assertEquals(1_800_000_000L, decoded.getExpirationDate());
        assertEquals(9, decoded.getPackageId());

        VoucherProto.UseVoucherRequest use = roundTrip(VoucherProto.UseVoucherRequest.newBuilder()
                .setAuth("tok").setVoucher(voucher).build(), VoucherProto.UseVoucherRequest::parseFrom);
        assertEquals("tok", use.getAuth());
        assertEquals("AB-12", use.getVoucher().getCode());

        VoucherProto.UseVoucherResponse used = roundTrip(VoucherProto.UseVoucherResponse.newBuilder()
                .setStatus(VoucherProto.UseVoucherResponse.Result.AlreadyActivated).mergeVoucher(voucher).build(),
                VoucherProto.UseVoucherResponse::parseFrom);
        assertEquals(VoucherProto.UseVoucherResponse.Result.AlreadyActivated, used.getStatus());
        assertEquals(9, used.getVoucher().getPackageId());
    }

    @Test
    public void privateSources() throws Exception {
        // One host message fills both the stream host and the control host, and each is checked
        // through a different getter.
        Servers.IPPort host = Servers.IPPort.newBuilder().setIp(0x7F000001).setPort(1234).build();
        Private.StreamSource source = roundTrip(Private.StreamSource.newBuilder()
                .mergeFrom(wire(Private.StreamSource.getDescriptor(), "url", "udp://239.0.0.1:1234"))
                .setId(3).mergeStreamHost(host).mergeControlHost(host).build(), Private.StreamSource::parseFrom);
        assertEquals(3, source.getId());
        assertEquals(1234, source.getStreamHost().getPort());
        assertEquals(0x7F000001, source.getControlHost().getIp());
        assertEquals("udp://239.0.0.1:1234", source.getUrl());

        Descriptors.Descriptor type = Private.ChannelSources.getDescriptor();
        Private.ChannelSources.Builder builder = Private.ChannelSources.newBuilder();
        // For each repeated field, one source is merged whose id is that field's number. The
        // assertions below can then tell which field each element landed in, and a swapped pair of
        // getters would fail. For example, the element read from getUdpMulticastGroup carries id 3
        // because it was written to field number 3.
        for (Descriptors.FieldDescriptor field : type.getFields()) {
            if (field.isRepeated()) {
                // mergeFrom appends to repeated fields, so each pass adds to its own list and
                // keeps the earlier ones.
                builder.mergeFrom(wire(type, field.getName(), Arrays.asList(source.toBuilder().setId(field.getNumber()).build())));
            }
        }
        // The singular fields are set after the repeated ones have been merged. -2 checks that a
        // negative offset comes back unchanged.
        Private.ChannelSources sources = roundTrip(builder.setIdChannel(1).setIdOffset(-2).setIdCompany(3).build(),
                Private.ChannelSources::parseFrom);
        assertEquals(1, sources.getIdChannel());
        assertEquals(-2, sources.getIdOffset());
        assertEquals(3, sources.getIdCompany());
        assertEquals(3, sources.getUdpMulticastGroup(0).getId());
        assertEquals(4, sources.getSudpMulticastGroup(0).getId());
        assertEquals(5, sources.getUdpStreamer(0).getId());
        assertEquals(6, sources.getSudpStreamer(0).getId());
        assertEquals(7, sources.getUdpHttpStreamer(0).getId());
        assertEquals(8, sources.getSudpHttpStreamer(0).getId());
        assertEquals(9, sources.getCacheServer(0).getId());
        assertEquals(11, sources.getHlsHttpStreamer(0).getId());

        // A Cyrillic name checks that the string field is encoded and decoded as UTF-8.
        Private.ChannelSorting sorting = roundTrip(Private.ChannelSorting.newBuilder()
                .mergeFrom(wire(Private.ChannelSorting.getDescriptor(), "name", "Спорт", "id_channel", Arrays.asList(4, 8)))
                .setId(2).build(), Private.ChannelSorting::parseFrom);
        assertEquals(2, sorting.getId());
        assertEquals("Спорт", sorting.getName());
        assertEquals(Arrays.asList(4, 8), sorting.getIdChannelList());
    }
}
